package com.google.android.material.textfield;

import android.view.View;

import java.lang.reflect.Field;

// Reaches the end icon of a TextInputLayout, which its own package keeps private.
public final class TextInputFields {
    public static View endIconView(TextInputLayout layout) {
        try {
            Field endLayout = TextInputLayout.class.getDeclaredField("endLayout");
            endLayout.setAccessible(true);
            return ((EndCompoundLayout) endLayout.get(layout)).getEndIconView();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
