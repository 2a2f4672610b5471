// Stand-in for the fragment library's obfuscated FragmentManager: E_3 = launched permission
// requests, c = fragment store, z = execPendingActions.
package androidx.fragment.app;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;

public class T_2 {
    public final ArrayDeque<O_2> E_3 = new ArrayDeque<>();
    public final Store c = new Store();
    public final ArrayList<Runnable> pendingActions = new ArrayList<>();

    /**
     * allowStateLoss is ignored; the library's execPendingActions first checks state and may
     * throw.
     */
    public boolean z(boolean allowStateLoss) {
        boolean didSomething = false;
        while (!pendingActions.isEmpty()) {
            pendingActions.remove(0).run();
            didSomething = true;
        }
        return didSomething;
    }

    public static class Store {
        public final HashMap<String, w_2> active = new HashMap<>();

        public w_2 findByWho(String who) {
            return active.get(who);
        }
    }
}
