package processing;

import android.view.Surface;

import callbacks.OutputCloseListener;

import java.util.concurrent.Executor;

// One output surface of a surface processor; the listener is told when the consumer closes it.
public final class OutputTarget {
    public final Surface surface;
    public Executor closeExecutor;
    public OutputCloseListener closeListener;

    public OutputTarget(Surface surface) {
        this.surface = surface;
    }

    public Surface getSurface(Executor executor, OutputCloseListener listener) {
        this.closeExecutor = executor;
        this.closeListener = listener;
        return surface;
    }
}
