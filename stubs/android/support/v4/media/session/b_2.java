// Stand-in for media-compat's obfuscated MediaSessionCompat.ensureClassLoader helper.
package android.support.v4.media.session;

import android.os.Bundle;

public final class b_2 {
    public static Bundle a(Bundle bundle) {
        if (bundle != null) {
            bundle.setClassLoader(b_2.class.getClassLoader());
        }
        return bundle;
    }
}
