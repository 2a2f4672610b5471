// Stand-in for the webview_flutter_android plug-in's obfuscated pigeon error (AndroidWebKitError): code, message, details.
package n5;

public class a_2 extends Throwable {
    public final String O;
    public final String P;
    public final Object Q;

    public a_2(String code, String message, Object details) {
        super(message);
        this.O = code;
        this.P = message;
        this.Q = details;
    }
}
