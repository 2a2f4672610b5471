// Stand-in for CameraX's obfuscated still-capture submitter (androidx.camera.core.impl.S): b submits a capture callback.
package androidx.camera.core.impl;

public interface S_2 {
    void b(Object callback);
}
