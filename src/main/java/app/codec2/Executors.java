package app.codec2;

import android.os.Handler;
import android.os.Looper;

import executors.DirectExecutor;
import executors.HandlerExecutor;

public final class Executors {
    private static volatile HandlerExecutor mainThread;

    private Executors() {
    }

    // Runs each task at once on the calling thread.
    public static DirectExecutor directExecutor() {
        return DirectExecutor.INSTANCE;
    }

    // Posts each task to the main thread's looper.
    public static HandlerExecutor mainThreadExecutor() {
        HandlerExecutor executor = mainThread;
        if (executor == null) {
            synchronized (Executors.class) {
                executor = mainThread;
                if (executor == null) {
                    executor = new HandlerExecutor(new Handler(Looper.getMainLooper()));
                    mainThread = executor;
                }
            }
        }
        return executor;
    }
}
