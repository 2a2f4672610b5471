// Stand-in for CameraX's obfuscated extender base (androidx.camera.core.impl.W): keeps the handlers registered on it.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public class W_2 {
    public final List<Object> a = new ArrayList<>();

    public void g(Object handler) {
        a.add(handler);
    }
}
