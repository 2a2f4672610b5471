package upload;

// Runs when work could not be carried out; kind 3 has nothing to undo, so it does nothing.
public final class ErrorHandler implements Runnable {
    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
            default:
                return;
        }
    }
}
