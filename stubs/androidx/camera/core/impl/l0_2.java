// Stand-in for CameraX's obfuscated ImageReaderProxy (androidx.camera.core.impl.l0).
package androidx.camera.core.impl;

public interface l0_2 {
}
