package app.codec2;

// URL bookmark decoded from a barcode.
public final class UrlData {
    public String title;
    public String url;
}
