package dual;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.core.util.Consumer;

// Runs when the camera is done with an input surface: frees it and counts the input as gone.
public final class DualSurfaceReleaseCallback implements Consumer<Object> {
    private final DualSurfaceProcessor parent;
    private final SurfaceTexture surfaceTexture;
    private final Surface surface;

    public DualSurfaceReleaseCallback(DualSurfaceProcessor parent, SurfaceTexture surfaceTexture, Surface surface) {
        this.parent = parent;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        this.surfaceTexture.setOnFrameAvailableListener(null);
        this.surfaceTexture.release();
        this.surface.release();
        this.parent.inputCount--;
    }
}
