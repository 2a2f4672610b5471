package app.codec2;

// Geographic point decoded from a barcode.
public final class GeoData {
    public double lat;
    public double lng;
}
