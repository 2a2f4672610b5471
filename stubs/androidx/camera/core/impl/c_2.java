// Stand-in for CameraX's obfuscated Config.Option (androidx.camera.core.impl.c): an option id and its value class.
package androidx.camera.core.impl;

public final class c_2 {
    public final String a;
    public final Class b;

    public c_2(String a, Class b) {
        this.a = a;
        this.b = b;
    }
}
