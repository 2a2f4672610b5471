// Stand-in for FlutterFire messaging's background executor; P turns true once the Dart callback dispatcher is ready.
package io.flutter.plugins.firebase.messaging;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlutterFirebaseMessagingBackgroundExecutor {
    public final AtomicBoolean P = new AtomicBoolean(false);
}
