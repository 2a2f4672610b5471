// Stand-in for CameraX's obfuscated camera info of a bound camera (androidx.camera.core.impl.W0).
package androidx.camera.core.impl;

public interface W0_2 {
}
