// Stand-in for an obfuscated library view filter: a(view) tells whether the view matches.
package o5;

import android.view.View;

public interface c_2 {
    boolean a(View view);
}
