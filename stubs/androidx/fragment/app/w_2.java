// Stand-in for the fragment library's obfuscated Fragment: w0 = animation info, f = ensureAnimationInfo;
// onRequestPermissionsResult does nothing unless a fragment overrides it.
package androidx.fragment.app;

public class w_2 {
    public String who;
    public Object w0;

    public Object f() {
        if (w0 == null) {
            w0 = new Object();
        }
        return w0;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
