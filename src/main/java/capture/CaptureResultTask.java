package capture;

import android.graphics.Bitmap;

// Hands a capture result to the request's callback on the request's executor: kind 0 carries the
// captured image, kind 1 a postview bitmap.
public final class CaptureResultTask implements Runnable {
    public final PictureRequest request;
    public final Object result;
    public final int kind;

    public CaptureResultTask(PictureRequest request, Object result, int kind) {
        this.request = request;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            // The request only carries an on-disk callback, which has no use for an in-memory
            // image: the image is closed so its buffer goes back to the reader.
            try {
                ((AutoCloseable) result).close();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            throw new IllegalStateException("One and only one callback is allowed.");
        }
        if (request.callback == null) {
            throw new IllegalStateException("One and only one callback is allowed.");
        }
        // The on-disk callback takes no postview: the bitmap is not kept past this point.
        Bitmap bitmap = (Bitmap) result;
        bitmap.getClass();
    }
}
