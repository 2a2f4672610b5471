/*
 * Static wrappers over android.util.Log that pass the tag, message and optional cause straight
 * through at debug, warning or error level. The private constructor blocks instances.
 */
package app.codec2;

import android.util.Log;

public final class CaptureSessionLogger {
    private CaptureSessionLogger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warnWithCause(String tag, String message, Throwable cause) {
        Log.w(tag, message, cause);
    }

    public static void error(String tag, String message, Throwable cause) {
        Log.e(tag, message, cause);
    }
}
