package proxyapi;

import registrar.ApiHolder;

// Host side of the Dart WebChromeClient API: makes clients and keeps them under Dart's identifiers.
public class Api {
    public final ApiHolder holder;
    public final n5.c_2 instances;

    public Api(ApiHolder holder, n5.c_2 instances) {
        this.holder = holder;
        this.instances = instances;
    }

    public ChromeClient newClient() {
        return new ChromeClient();
    }

    // Dart passes a client either as its identifier or as the client itself.
    public ChromeClient client(Object instance) {
        if (instance instanceof Long) {
            return (ChromeClient) this.instances.b((Long) instance);
        }
        return (ChromeClient) instance;
    }
}
