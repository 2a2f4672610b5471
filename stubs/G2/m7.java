// Stand-in for androidx.concurrent's CallbackToFutureAdapter.getFuture: a(resolver) hands the resolver a completer and returns its future.
package G2;

import j0.h_2;
import j0.i_2;
import j0.k_2;

public final class m7 {
    private m7() {
    }

    public static k_2 a(i_2 resolver) {
        k_2 future = new k_2();
        h_2 completer = new h_2(future.P);
        try {
            future.Q = resolver.D(completer);
        } catch (Exception e) {
            completer.c(e);
        }
        return future;
    }
}
