package com.google.android.material.behavior;

import androidx.fragment.app.M_2;

// Reads the package-private swipe settings of a SwipeDismissBehavior for code outside its package.
public final class SwipeDismissFields {
    public static int swipeDirection(SwipeDismissBehavior behavior) {
        return behavior.swipeDirection;
    }

    // The behavior's dismiss listener seen as M_2, or null when none is set.
    public static M_2 listener(SwipeDismissBehavior behavior) {
        SwipeDismissBehavior.OnDismissListener listener = behavior.listener;
        return listener == null ? null : listener::onDismiss;
    }
}
