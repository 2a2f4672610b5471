// Stand-in for the webview_flutter_android plug-in's PigeonProxyApiRegistrar: owns the instance manager (Q).
package n5;

import webview.pigeon.PigeonCallbackHandler;

public final class e_2 {
    public final c_2 Q = new c_2(this);

    // Tells Dart the identifier is gone; the reply is checked by PigeonCallbackHandler.m.
    public void b(long identifier) {
        d5.MessageHost.send(
                "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference",
                java.util.Collections.singletonList(identifier),
                new PigeonCallbackHandler(new Y3.i_2(identifier), 0));
    }
}
