// Stand-in for CameraX's obfuscated Logger: b(tag, message) logs an error.
package G2;

import android.util.Log;

public final class L0_2 {
    private L0_2() {
    }

    public static void b(String tag, String message) {
        Log.e(tag, message);
    }
}
