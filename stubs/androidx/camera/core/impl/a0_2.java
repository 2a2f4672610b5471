// Stand-in for CameraX's obfuscated DeferrableSurface.SurfaceClosedException (androidx.camera.core.impl.a0).
package androidx.camera.core.impl;

public final class a0_2 extends Exception {
    public final b0_2 a;

    public a0_2(String message, b0_2 a) {
        super(message);
        this.a = a;
    }
}
