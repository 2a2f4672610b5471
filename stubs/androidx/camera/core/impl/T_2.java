// Stand-in for CameraX's obfuscated CaptureConfig (androidx.camera.core.impl.T): b holds the implementation options.
package androidx.camera.core.impl;

public class T_2 {
    public static final c_2 i = new c_2("camerax.core.captureConfig.rotation", Integer.class);
    public static final c_2 j = new c_2("camerax.core.captureConfig.jpegQuality", Integer.class);
    public final v0_2 b;

    public T_2(v0_2 b) {
        this.b = b;
    }
}
