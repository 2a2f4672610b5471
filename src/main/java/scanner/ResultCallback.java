package scanner;

// Kind 0: ties a tracked barcode's graphic (target) to the overlay it is drawn on. The scan
// processor's callback holds the overlay and the capture activity (target) the same way.
public final class ResultCallback {
    public final int kind;
    public Object overlay;
    public Object target;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    public ResultCallback(Object overlay, Object target, int kind) {
        this.kind = kind;
        this.overlay = overlay;
        this.target = target;
    }
}
