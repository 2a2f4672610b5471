package compat;

import java.util.WeakHashMap;

public final class ViewCompatHelper {
    // Property animators per view, kept weakly so views can be collected.
    public static final WeakHashMap viewAnimators = new WeakHashMap();
}
