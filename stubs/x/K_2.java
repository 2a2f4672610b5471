// Stand-in for Camera2's capture pipeline sub-task: b marks that its pre-capture ran.
package x;

public final class K_2 {
    public boolean b;
}
