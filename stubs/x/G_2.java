// Stand-in for Camera2's still-capture callback: finishes the completer when the capture completes (a) or fails (b).
package x;

public final class G_2 {
    public final int kind;
    public final j0.h_2 completer;

    public G_2(int kind, j0.h_2 completer) {
        this.kind = kind;
        this.completer = completer;
    }

    public void a() {
        completer.b(null);
    }

    public void b(Throwable failure) {
        completer.c(failure);
    }
}
