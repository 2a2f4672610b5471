// Stand-in for CameraX's obfuscated SessionConfig.BaseBuilder (androidx.camera.core.impl.K0):
// b is the capture-config builder (f = capture callbacks, g = tag bundle), e the session callbacks.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public class K0_2 {
    public final Builder b = new Builder();
    public final List<Object> e = new ArrayList<>();

    public static final class Builder {
        public final ArrayList<Object> f = new ArrayList<>();
        public final Object g = new s0_2();

        // addCameraCaptureCallback
        public void b(Object callback) {
            if (!f.contains(callback)) {
                f.add(callback);
            }
        }
    }
}
