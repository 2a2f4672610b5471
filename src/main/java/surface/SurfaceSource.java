package surface;

import androidx.camera.core.SurfaceRequest;

// Provides the surface a preview is drawn on when the camera asks for one.
public interface SurfaceSource {
    void onSurfaceRequested(SurfaceRequest request);
}
