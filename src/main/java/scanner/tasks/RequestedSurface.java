package scanner.tasks;

import android.util.Size;
import android.view.Surface;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

/**
 * A surface requested by the camera: its resolution and whether it is the primary input. The
 * provider hands a surface with a release callback, which runs once the camera is done with it.
 */
public final class RequestedSurface {
    public final Size resolution;
    public final boolean isPrimary;
    public Surface surface;
    private Executor releaseExecutor;
    private Consumer releaseCallback;
    public Executor infoExecutor;
    public Object infoListener;

    public RequestedSurface(Size resolution, boolean isPrimary) {
        this.resolution = resolution;
        this.isPrimary = isPrimary;
    }

    public void setInfoListener(Executor executor, Object listener) {
        this.infoExecutor = executor;
        this.infoListener = listener;
    }

    public void provideSurface(Surface surface, Executor executor, Consumer callback) {
        if (this.surface != null) {
            throw new IllegalStateException("A surface was already provided.");
        }
        this.surface = surface;
        this.releaseExecutor = executor;
        this.releaseCallback = callback;
    }

    // The camera is done with the surface: the release callback runs on its executor.
    public void release() {
        Consumer callback = releaseCallback;
        Surface provided = surface;
        if (callback == null) {
            return;
        }
        releaseCallback = null;
        releaseExecutor.execute(() -> callback.accept(provided));
    }
}
