// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer: b(value) or c(failure) finishes its future.
package j0;

public final class h_2 {
    public final g_2 a;

    public h_2(g_2 future) {
        this.a = future;
    }

    public boolean b(Object value) {
        return a.b(value);
    }

    public boolean c(Throwable failure) {
        return a.c(failure);
    }
}
