package executors;

import android.os.Handler;

// An executor posting to a Handler, e.g. the main thread's.
public final class HandlerExecutor extends ScheduledHandlerExecutor {
    public HandlerExecutor(Handler handler) {
        super(handler);
    }
}
