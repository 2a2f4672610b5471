// Stand-in for FlutterFire messaging's background service (obfuscated members V, W kept as the callers use them).
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;
import android.os.IBinder;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Handles messages that arrive while the app is in the background. Messages that arrive before
 * the Dart side is ready wait in V.
 */
public class FlutterFirebaseMessagingBackgroundService extends JobIntentService {
    public static final List<Intent> V = Collections.synchronizedList(new LinkedList<>());
    public static FlutterFirebaseMessagingBackgroundExecutor W = new FlutterFirebaseMessagingBackgroundExecutor();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
