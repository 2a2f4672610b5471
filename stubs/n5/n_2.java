// Stand-in for the webview_flutter_android plug-in's WebViewClient implementation created for Dart.
package n5;

import android.webkit.WebViewClient;

public class n_2 extends WebViewClient {
    public final o_2 a;

    public n_2(o_2 api) {
        this.a = api;
    }
}
