package scanner.tasks;

import android.util.Size;

/**
 * A surface request from a camera: serviced once a surface is provided, or marked unused when it
 * will never be.
 */
public final class SurfaceRequestHolder {
    public final Size resolution;
    public final Camera camera;
    private boolean serviced;
    private boolean unused;

    public SurfaceRequestHolder(Size resolution, Camera camera) {
        this.resolution = resolution;
        this.camera = camera;
    }

    public synchronized boolean isServiced() {
        return serviced || unused;
    }

    public synchronized void markServiced() {
        serviced = true;
    }

    // Returns false when the request was already serviced or marked.
    public synchronized boolean markUnused() {
        if (serviced || unused) {
            return false;
        }
        unused = true;
        return true;
    }

    // The camera that asked for the surface.
    public interface Camera {
        boolean hasTransform();
    }
}
