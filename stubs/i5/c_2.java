// Stand-in for an obfuscated multi-role Runnable: 8 applies a session config, 14 removes a 3A listener, 15 triggers AE pre-capture.
package i5;

public final class c_2 implements Runnable {
    private final Object target;
    private final Object argument;
    private final int kind;

    public c_2(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                ((x.j_2) target).s((androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Object>) argument);
                return;
            case 14:
                ((x.j_2) target).t((x.J_2) argument);
                return;
            default:
                ((x.i0_2) target).e((androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Object>) argument);
        }
    }
}
