package errors;

// Thrown when a value matches none of the cases a switch knows; the code names the switch.
public final class NoBranchException extends RuntimeException {
    public final int code;

    public NoBranchException(int code) {
        super("No branch matched (" + code + ")");
        this.code = code;
    }
}
