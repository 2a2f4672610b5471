package concurrency;

import android.os.Handler;

import executors.ScheduledHandlerExecutor;

// Runs tasks on the GL thread through that thread's Handler.
public final class GlExecutor extends ScheduledHandlerExecutor {
    public GlExecutor(Handler glHandler) {
        super(glHandler);
    }
}
