package async;

// A future whose pending work may be cancelled, with interruption if it is running.
public interface CancellableFuture extends ListenableFuture {
}
