package barcode;

// A geographic point read from a barcode parcel.
public final class GeoPointInfo extends GeoPoint {
    public GeoPointInfo(double latitude, double longitude) {
        super(latitude, longitude);
    }
}
