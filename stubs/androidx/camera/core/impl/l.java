// Stand-in for androidx.camera.core.impl.l: not served by any registry.
package androidx.camera.core.impl;

import android.util.Size;

public class l {
    public final Size a;

    public l(Size a) {
        this.a = a;
    }
}
