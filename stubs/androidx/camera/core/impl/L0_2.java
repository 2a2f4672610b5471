// Stand-in for CameraX's obfuscated SessionConfig.Builder (androidx.camera.core.impl.L0).
package androidx.camera.core.impl;

public class L0_2 extends K0_2 {
}
