// Stand-in for the webview_flutter_android plug-in's WebChromeClient proxy API.
package n5;

import d5.MessageHost;

import webview.pigeon.PigeonCallbackHandler;

public class l {
    public final e_2 a;

    public l(e_2 registrar) {
        this.a = registrar;
    }

    // Sets the Dart-facing handler (PigeonCallbackHandler default kind).
    public void b() {
        MessageHost.setHandler("dev.flutter.pigeon.webview_flutter_android.WebChromeClient.pigeon_defaultConstructor", new PigeonCallbackHandler(this, 14));
    }
}
