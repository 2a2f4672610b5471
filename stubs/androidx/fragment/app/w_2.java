// Stand-in for the fragment library's obfuscated Fragment: w0 = animation info, f = ensureAnimationInfo.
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
}
