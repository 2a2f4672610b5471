package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

// Executors for task listeners: EXECUTOR runs them on the calling thread, defaultExecutor on the main thread.
public final class TaskExecutors {
    public static final Executor EXECUTOR = Runnable::run;
    public static final Executor defaultExecutor = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    private TaskExecutors() {
    }
}
