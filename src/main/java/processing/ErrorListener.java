package processing;

import app.adapter.TaskRunnable;

import concurrency.GlExecutor;

// Base of a GL pipeline: its renderer (delegate), the GL executor, and whether it was released.
// Work posted once released runs its fallback instead.
public class ErrorListener {
    public final GlRenderer delegate;
    public final GlExecutor executor;
    public volatile boolean released;

    public ErrorListener(GlRenderer delegate, GlExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    public void runOnGlThread(Runnable task, Runnable onReleased) {
        executor.execute(new TaskRunnable(this, onReleased, task, 5));
    }
}
