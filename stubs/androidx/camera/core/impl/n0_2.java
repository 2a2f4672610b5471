// Stand-in for CameraX's obfuscated LiveData observer (androidx.camera.core.impl.n0).
package androidx.camera.core.impl;

public interface n0_2 {
    void a(Object value);
}
