// Stand-in for the app's obfuscated swipe-dismiss listener: x = onDismiss.
package androidx.fragment.app;

import android.view.View;

public interface M_2 {
    void x(View view);
}
