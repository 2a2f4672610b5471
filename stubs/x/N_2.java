// Stand-in for Camera2's torch control: a is the torch state; c() turns the capture torch off.
package x;

public final class N_2 {
    public boolean a;

    public void c() {
        a = false;
    }
}
