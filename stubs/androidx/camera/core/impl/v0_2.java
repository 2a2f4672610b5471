// Stand-in for CameraX's obfuscated OptionsBundle (androidx.camera.core.impl.v0): options keyed by their id.
package androidx.camera.core.impl;

import java.util.LinkedHashMap;
import java.util.Map;

public class v0_2 {
    public final Map<String, Object> a;

    public v0_2(Map<String, Object> a) {
        this.a = a;
    }

    // OptionsBundle.from: a read-only copy of the given config.
    public static v0_2 c(v0_2 config) {
        return new v0_2(new LinkedHashMap<>(config.a));
    }

    // retrieveOption: throws IllegalArgumentException when the option is not set.
    public Object e(c_2 option) {
        if (!a.containsKey(option.a)) {
            throw new IllegalArgumentException("Option does not exist: " + option.a);
        }
        return a.get(option.a);
    }
}
