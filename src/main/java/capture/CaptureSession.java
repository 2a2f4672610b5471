package capture;

import async.AsyncResult;

import futures.FuturesUtil;
import futures.ImmediateFuture;

// Capture session of a camera stand-in: it is opened, released, and may be opened again.
public final class CaptureSession {
    public static final int INITIALIZED = 0;
    public static final int OPENED = 1;
    public static final int RELEASED = 2;

    public int state = INITIALIZED;

    public synchronized void release() {
        state = RELEASED;
    }

    // Opening an open session fails; any other state opens it.
    public synchronized AsyncResult open() {
        if (state == OPENED) {
            return new ImmediateFuture(new IllegalStateException("open() should not be possible in state: OPENED"), 1);
        }
        state = OPENED;
        return FuturesUtil.immediateFuture(null);
    }
}
