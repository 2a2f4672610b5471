// Stand-in for CameraX's obfuscated Timebase (androidx.camera.core.impl.X0).
package androidx.camera.core.impl;

public enum X0_2 {
    UPTIME, REALTIME
}
