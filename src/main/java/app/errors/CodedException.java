package app.errors;

// Raised when a value reaches a branch that no case handles; the code names the place.
public class CodedException extends RuntimeException {
    public final int code;

    public CodedException(int code) {
        super("No branch matched (code " + code + ")");
        this.code = code;
    }
}
