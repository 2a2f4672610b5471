// Stand-in for CameraX's obfuscated UseCaseConfig.Builder (androidx.camera.core.impl.a1).
package androidx.camera.core.impl;

public interface a1_2 {
    MutableConfig b();

    b1_2 l();
}
