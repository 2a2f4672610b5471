// Stand-in for the webview_flutter_android plug-in's WebChromeClient implementation created for Dart.
package n5;

import android.webkit.WebChromeClient;

public class a0_2 extends WebChromeClient {
    public final l a;

    public a0_2(l api) {
        this.a = api;
    }
}
