/*
 * draw reads the volatile barcode once into a local, so a concurrent update cannot change it
 * between the null checks and the drawing. It then paints the raw value as text over a filled
 * rectangle at the canvas origin.
 */
package scanner;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.amolg.flutterbarcodescanner.camera.GraphicOverlay;

import vision.DetectedBarcode;

// Draws a tracked barcode's value on the overlay; each new graphic takes the next of three colours.
public final class BarcodeGraphic extends GraphicOverlay.Graphic {
    public static final int[] colors = {Color.BLUE, Color.CYAN, Color.GREEN};
    public static int colorIndex = 0;

    public GraphicOverlay overlay;
    public volatile DetectedBarcode barcode;
    public Paint rectPaint;
    public Paint textPaint;

    @Override
    public void draw(Canvas canvas) {
        DetectedBarcode current = barcode;
        if (current == null || current.rawValue == null) {
            return;
        }
        // The box is as wide as the measured text and one text size tall. For example, a value
        // measuring 120 at size 40 gets a 120 by 40 box.
        canvas.drawRect(0.0f, 0.0f, textPaint.measureText(current.rawValue), textPaint.getTextSize(), rectPaint);
        canvas.drawText(current.rawValue, 0.0f, textPaint.getTextSize(), textPaint);
    }
}
