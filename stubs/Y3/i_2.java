// Stand-in for the webview_flutter_android plug-in's obfuscated holder of the identifier whose Dart strong reference is being removed.
package Y3;

public final class i_2 {
    public final long P;

    public i_2(long identifier) {
        this.P = identifier;
    }
}
