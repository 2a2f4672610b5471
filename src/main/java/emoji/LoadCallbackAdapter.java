/*
 * Wraps a load callback for a one-shot load on a dedicated executor. Whichever of onLoaded or
 * onFailed arrives is forwarded, and the executor is then shut down.
 */
package emoji;

import app.codec2.LoadCallback;
import app.codec2.LoaderCallback;

import android.graphics.Typeface;

import java.nio.ByteBuffer;
import java.util.concurrent.ThreadPoolExecutor;

// Passes the outcome on to the callback, then shuts the loading executor down either way.
public final class LoadCallbackAdapter implements LoaderCallback {
    public final LoadCallback callback;
    public final ThreadPoolExecutor executor;

    public LoadCallbackAdapter(LoadCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(Typeface typeface, ByteBuffer fontData) {
        // The finally block makes the shutdown happen even if the callback throws. shutdown still
        // lets tasks already queued finish, but it accepts no new ones.
        try {
            callback.onLoaded(typeface, fontData);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        try {
            callback.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
