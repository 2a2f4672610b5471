package webclient;

import registrar.PigeonRegistrar;

// Host side of the Dart WebViewClient API: its registrar carries the messenger and codec.
public class WebViewClientApi {
    public final PigeonRegistrar registrar;

    public WebViewClientApi(PigeonRegistrar registrar) {
        this.registrar = registrar;
    }
}
