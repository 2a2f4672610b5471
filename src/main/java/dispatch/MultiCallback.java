package dispatch;

import app.codec2.CaptureSessionLogger;
import futures.FutureCallback;

// One callback class for several roles, picked by kind. Kind 12 watches the recorder's encoder
// setup: target is the recorder's surface callback, argument the encoder session.
public final class MultiCallback implements FutureCallback {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final boolean flag;

    public MultiCallback(int kind, Object target, Object argument, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.flag = flag;
    }

    @Override
    public void onResult(Object result) {
        CaptureSessionLogger.debug("Recorder", "VideoEncoder is created. " + result);
    }

    @Override
    public void onFailure(Throwable t) {
        CaptureSessionLogger.warnWithCause("Recorder", "VideoEncoder Setup error: " + t, t);
    }
}
