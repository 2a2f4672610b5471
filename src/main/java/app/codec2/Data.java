package app.codec2;

// The value written under the "format" field by FormatEncoder.
public final class Data {
    public final int format;

    public Data(int format) {
        this.format = format;
    }
}
