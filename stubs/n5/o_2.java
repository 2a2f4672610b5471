// Stand-in for the webview_flutter_android plug-in's proxy API (WebViewClient, JavaScriptChannel, SslError handlers).
package n5;

import d5.MessageHost;

import webview.pigeon.PigeonCallbackHandler;

public class o_2 {
    public final e_2 a;

    public o_2(e_2 registrar) {
        this.a = registrar;
    }

    // Sets the Dart-facing handlers (PigeonCallbackHandler kinds 10, 11 and 12).
    public void b() {
        MessageHost.setHandler("dev.flutter.pigeon.webview_flutter_android.WebViewClient.pigeon_defaultConstructor", new PigeonCallbackHandler(this, 10));
        MessageHost.setHandler("dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.pigeon_defaultConstructor", new PigeonCallbackHandler(this, 11));
        MessageHost.setHandler("dev.flutter.pigeon.webview_flutter_android.SslError.hasError", new PigeonCallbackHandler(this, 12));
    }
}
