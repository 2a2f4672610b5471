/*
 * Wraps a method-channel result so each of its three calls, from whatever thread it comes, is
 * posted to the main looper and replayed on the wrapped result there.
 */
package dispatch;

import android.os.Handler;
import android.os.Looper;

import channel.MethodChannelResult;
import scanner.tasks.ScanTask;

// Hands a channel answer to the wrapped result on the main thread.
public final class ResultDispatcher implements MethodChannelResult {
    public final MethodChannelResult result;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ResultDispatcher(MethodChannelResult result) {
        this.result = result;
    }

    @Override
    public void success(Object value) {
        // Because the answer is posted, it is delivered only after this call returns, even when
        // the caller is already on the main thread.
        handler.post(new ScanTask(this, value, 12));
    }

    @Override
    public void error(String code, String message, Object details) {
        handler.post(() -> result.error(code, message, details));
    }

    @Override
    public void notImplemented() {
        handler.post(result::notImplemented);
    }
}
