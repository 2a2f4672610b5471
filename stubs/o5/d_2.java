// Stand-in for an obfuscated library view finder: a(root, types) lists the views under root of any given type.
package o5;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import webview.pigeon.PigeonCallbackHandler;

public final class d_2 {
    private d_2() {
    }

    public static List<View> a(View root, Class<?>... types) {
        List<View> found = new ArrayList<>();
        collect(root, new PigeonCallbackHandler(types, 9), found);
        return found;
    }

    private static void collect(View view, c_2 filter, List<View> found) {
        if (filter.a(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), filter, found);
            }
        }
    }
}
