// Stand-in for the image_picker plug-in's obfuscated pigeon error (FlutterError): a code and a message.
package io.flutter.plugins.imagepicker;

public class q_2 extends RuntimeException {
    public final String O;

    public q_2(String code, String message) {
        super(message);
        this.O = code;
    }
}
