// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Resolver: D(completer) starts the work and returns a label.
package j0;

public interface i_2 {
    Object D(h_2 completer) throws Exception;
}
