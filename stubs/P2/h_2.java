// Stand-in for Play services' RuntimeExecutionException: wraps the failure of a task.
package P2;

public class h_2 extends RuntimeException {
    public h_2(Throwable cause) {
        super(cause);
    }
}
