package com.google.android.material.bottomsheet;

import androidx.customview.widget.ViewDragHelper;

// Reaches the package-private drag state of a BottomSheetBehavior for code outside its package.
public final class BottomSheetFields {
    public static ViewDragHelper dragHelper(BottomSheetBehavior behavior) {
        return behavior.viewDragHelper;
    }

    public static int state(BottomSheetBehavior behavior) {
        return behavior.state;
    }

    public static void setStateInternal(BottomSheetBehavior behavior, int state) {
        behavior.setStateInternal(state);
    }
}
