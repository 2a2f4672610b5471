package async;

// The future an asynchronous transform step returns.
public interface AsyncResult extends ListenableFuture {
}
