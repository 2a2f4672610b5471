package processing;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.core.util.Consumer;

// Runs when the camera is done with the input surface: frees it and counts the input as gone.
public final class SurfaceReleaseCallback implements Consumer<Object> {
    private final SingleSurfaceProcessor parent;
    private final Object request;
    private final SurfaceTexture surfaceTexture;
    private final Surface surface;

    public SurfaceReleaseCallback(SingleSurfaceProcessor parent, Object request, SurfaceTexture surfaceTexture, Surface surface) {
        this.parent = parent;
        this.request = request;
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
