// Stand-in for the Firebase core plug-in's obfuscated plug-in class; Q is its shared instance.
package i5;

public final class d_2 {
    public static final d_2 Q = new d_2();
}
