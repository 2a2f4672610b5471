// Stand-in for CameraX's obfuscated MutableConfig (androidx.camera.core.impl.p0).
package androidx.camera.core.impl;

public interface p0_2 {
    void r(c_2 option, Object value);
}
