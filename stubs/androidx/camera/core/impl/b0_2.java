// Stand-in for CameraX's obfuscated DeferrableSurface (androidx.camera.core.impl.b0).
package androidx.camera.core.impl;

public class b0_2 {
}
