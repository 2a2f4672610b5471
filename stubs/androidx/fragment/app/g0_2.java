// Stand-in for the fragment library's obfuscated SpecialEffectsController.Operation: c = completeEffect.
package androidx.fragment.app;

import java.util.HashSet;
import java.util.Set;

public class g0_2 {
    public final Set<Object> effects = new HashSet<>();
    public boolean completed;

    public void c(Object effect) {
        if (effects.remove(effect) && effects.isEmpty()) {
            completed = true;
        }
    }
}
