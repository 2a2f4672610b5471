package app.codec2;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

// Told once whether the emoji font loaded (its typeface and data) or failed.
public interface LoadCallback {
    void onLoaded(Typeface typeface, ByteBuffer fontData);

    void onFailed(Throwable throwable);
}
