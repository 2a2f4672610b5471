// Stand-in for CameraX's obfuscated MutableTagBundle (androidx.camera.core.impl.s0).
package androidx.camera.core.impl;

import java.util.HashMap;
import java.util.Map;

public final class s0_2 {
    public final Map<String, Object> a = new HashMap<>();
}
