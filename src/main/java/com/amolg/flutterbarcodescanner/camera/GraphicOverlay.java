package com.amolg.flutterbarcodescanner.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

// View drawn over the camera preview; it draws every graphic added to it. Graphics are changed
// only while holding mLock, then postInvalidate() asks for a redraw.
public class GraphicOverlay extends View {
    public final Object mLock = new Object();
    public final Set<Object> mGraphics = new HashSet<>();

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // One item drawn on the overlay.
    public abstract static class Graphic {
        public abstract void draw(Canvas canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (this.mLock) {
            for (Object graphic : this.mGraphics) {
                if (graphic instanceof Graphic) {
                    ((Graphic) graphic).draw(canvas);
                }
            }
        }
    }
}
