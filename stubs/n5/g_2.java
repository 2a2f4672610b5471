// Stand-in for the webview_flutter_android plug-in's WebStorage proxy API.
package n5;

import d5.MessageHost;

import webview.pigeon.PigeonCallbackHandler;

public class g_2 {
    public final e_2 a;

    public g_2(e_2 registrar) {
        this.a = registrar;
    }

    // Sets the Dart-facing handler (PigeonCallbackHandler kind 13).
    public void b() {
        MessageHost.setHandler("dev.flutter.pigeon.webview_flutter_android.WebStorage.instance", new PigeonCallbackHandler(this, 13));
    }
}
