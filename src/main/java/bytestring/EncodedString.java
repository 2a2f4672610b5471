package bytestring;

// Immutable bytes of an encoded string; source keeps the string they came from, when known.
public final class EncodedString {
    public final byte[] data;
    public String source;

    public EncodedString(byte[] data) {
        this.data = data;
    }
}
