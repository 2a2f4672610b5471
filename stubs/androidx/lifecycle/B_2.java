// Stand-in for the app's obfuscated LiveData: f = observeForever, j = removeObserver.
package androidx.lifecycle;

import java.util.LinkedHashSet;
import java.util.Set;

public class B_2 {
    public final Set<Object> observers = new LinkedHashSet<>();

    public void f(Object observer) {
        observers.add(observer);
    }

    public void j(Object observer) {
        observers.remove(observer);
    }
}
