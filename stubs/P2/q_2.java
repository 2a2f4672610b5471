// Stand-in for Play services' obfuscated TaskCompletionSource: d(result) finishes its task a if still open.
package P2;

public class q_2 {
    public final p_2 a = new p_2();

    public boolean d(Object result) {
        return a.b(result, null, false);
    }
}
