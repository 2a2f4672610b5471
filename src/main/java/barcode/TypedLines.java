package barcode;

// A typed list of text lines (an address's lines).
public final class TypedLines extends Address {
    public TypedLines(int type, String[] lines) {
        super(type, lines);
    }
}
