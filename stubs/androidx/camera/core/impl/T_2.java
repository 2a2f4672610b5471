// Stand-in for CameraX's obfuscated CaptureConfig (androidx.camera.core.impl.T): b holds the implementation options.
package androidx.camera.core.impl;

public class T_2 {
    public static final Config.Option<Integer> i = CaptureConfig.OPTION_ROTATION;
    public static final Config.Option<Integer> j = CaptureConfig.OPTION_JPEG_QUALITY;
    public final OptionsBundle b;

    public T_2(OptionsBundle b) {
        this.b = b;
    }
}
