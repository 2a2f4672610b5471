// Stand-in for Play services' obfuscated Task: f() successful, d() result, c() failure.
package P2;

public abstract class j_2 {
    public abstract boolean f();

    public abstract Object d();

    public abstract Exception c();
}
