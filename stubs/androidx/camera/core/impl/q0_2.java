// Stand-in for CameraX's obfuscated MutableOptionsBundle (androidx.camera.core.impl.q0).
package androidx.camera.core.impl;

import java.util.LinkedHashMap;

public final class q0_2 extends v0_2 implements p0_2 {
    public q0_2() {
        super(new LinkedHashMap<>());
    }

    // MutableOptionsBundle.create
    public static q0_2 d() {
        return new q0_2();
    }

    // insertOption
    @Override
    public void r(c_2 option, Object value) {
        a.put(option.a, value);
    }
}
