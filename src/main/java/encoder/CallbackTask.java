package encoder;

// Tells an encoder callback that encoding started (kind 0) or stopped (kind 1).
public final class CallbackTask implements Runnable {
    public final EncoderCallback callback;
    public final int kind;

    public CallbackTask(EncoderCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            callback.onEncodeStart();
        } else {
            callback.onEncodeStop();
        }
    }
}
