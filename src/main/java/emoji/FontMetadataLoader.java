/*
 * Loads the emoji font off the calling thread. initialize chooses or makes an executor under the
 * lock and queues loadFont. loadFont fetches the font family from the provider, builds a typeface
 * from the first font, maps its file, and reports through the callback. A bad status, an empty
 * result and an unopenable file all become exceptions that end in onFailed.
 */
package emoji;

import app.codec2.LoaderCallback;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// Fetches the emoji font from its font provider and hands its typeface and data to the callback.
public final class FontMetadataLoader implements MetadataLoader {
    public final Context context;
    public final FontRequest request;
    /**
     * Guards the check-and-create of executor, so two concurrent initialize calls cannot each make
     * their own executor.
     */
    public final Object lock = new Object();
    // Set by the caller before loading; otherwise a private single-thread executor is made.
    public Executor executor;

    public FontMetadataLoader(Context context, FontRequest request) {
        // The application context is stored in place of the one passed in, which ties the loader
        // to the app's lifetime rather than to a shorter-lived context.
        this.context = context.getApplicationContext();
        this.request = request;
    }

    @Override
    public void initialize(LoaderCallback callback) {
        synchronized (lock) {
            if (executor == null) {
                // With zero core threads, at most one thread and a 15-second keep-alive, loads run
                // one at a time and the thread ends once it has been idle.
                ThreadPoolExecutor own = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS,
                        new LinkedBlockingDeque<>(), new NamedThreadFactory("emojiCompat"));
                own.allowCoreThreadTimeOut(true);
                executor = own;
            }
            // The task is queued while the lock is still held, so it runs on the executor that the
            // check above just settled.
            executor.execute(() -> loadFont(callback));
        }
    }

    private void loadFont(LoaderCallback callback) {
        try {
            FontsContractCompat.FontFamilyResult result =
                    FontsContractCompat.fetchFonts(context, null, request);
            // A non-OK family status is turned into an exception so it takes the same onFailed
            // path as any thrown error.
            if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
                throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
            }
            FontsContractCompat.FontInfo[] fonts = result.getFonts();
            if (fonts == null || fonts.length == 0) {
                throw new RuntimeException("fetchFonts failed (empty result)");
            }
            // Only the first returned font is used, and its own result code must also be 0.
            FontsContractCompat.FontInfo font = fonts[0];
            if (font.getResultCode() != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + font.getResultCode() + ")");
            }
            Typeface typeface = FontsContractCompat.buildTypeface(context, null, new FontsContractCompat.FontInfo[]{font});
            // Maps the font file into memory so its bytes are available as a ByteBuffer next to
            // the typeface.
            ByteBuffer fontData = TypefaceCompatUtil.mmap(context, null, font.getUri());
            if (typeface == null || fontData == null) {
                throw new RuntimeException("Unable to open file.");
            }
            callback.onLoaded(typeface, fontData);
        } catch (Throwable t) {
            // Any Throwable from fetching, building or mapping the font lands here and is passed
            // to onFailed.
            callback.onFailed(t);
        }
    }
}
