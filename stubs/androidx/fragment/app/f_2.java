// Stand-in for the fragment library's obfuscated special-effect info: c.a = its operation.
package androidx.fragment.app;

public class f_2 {
    public final Info c = new Info();

    public static class Info {
        public Object a;
    }
}
