// Stand-in for the webview_flutter_android plug-in's JavaScriptChannel: a named channel created for Dart.
package n5;

public class u_2 {
    public final String a;
    public final o_2 b;

    public u_2(String channelName, o_2 api) {
        this.a = channelName;
        this.b = api;
    }
}
