// Stand-in for CameraX's obfuscated ImageReaderProxy.OnImageAvailableListener (androidx.camera.core.impl.k0).
package androidx.camera.core.impl;

public interface k0_2 {
    void e(l0_2 reader);
}
