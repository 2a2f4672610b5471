/*
 * Implements BarcodeSource by forwarding each getter to a MultiAdapter built over one
 * BarcodeParcel, so Barcode reads parcel data through the common interface. The adapter is created
 * once in the constructor and kept, and every call reads through it.
 */
package barcode;

import android.graphics.Point;
import android.graphics.Rect;

import app.adapter.MultiAdapter;
import app.codec2.BarcodeParcel;

import mlbarcode.BarcodeSource;

// The values of one detector result parcel, read through the parcel's adapter.
public final class ParcelBarcodeSource implements BarcodeSource {
    public final MultiAdapter adapter;

    public ParcelBarcodeSource(BarcodeParcel parcel) {
        // The parcel is wrapped once here and the adapter is never replaced.
        this.adapter = new MultiAdapter(parcel, 0);
    }

    @Override
    public String getRawValue() {
        return adapter.getRawValue();
    }

    @Override
    public byte[] getRawBytes() {
        return adapter.getRawBytes();
    }

    @Override
    public String getDisplayValue() {
        return adapter.getDisplayValue();
    }

    @Override
    public int getValueType() {
        return adapter.getValueType();
    }

    @Override
    public int getFormat() {
        // Barcode.getFormat turns 0 and any value above 4096 from here into -1.
        return adapter.getFormat();
    }

    @Override
    public Rect getBoundingBox() {
        // Barcode's constructor calls this and getCornerPoints once and keeps the results; it
        // turns a null corner array into an empty one.
        return adapter.getBoundingBox();
    }

    @Override
    public Point[] getCornerPoints() {
        return adapter.getCornerPoints();
    }

    // The result parcel carries no separate address value.
    @Override
    public AddressInfo getAddress() {
        return null;
    }

    @Override
    public PhoneInfo getPhone() {
        return adapter.getPhone();
    }

    @Override
    public LinkInfo getUrl() {
        return adapter.getUrl();
    }

    @Override
    public LinkInfo getEmail() {
        return adapter.getEmail();
    }

    @Override
    public SmsInfo getSms() {
        return adapter.getSms();
    }

    @Override
    public GeoPoint getGeoPoint() {
        return adapter.getGeoPoint();
    }

    @Override
    public EventDetails getCalendarEvent() {
        return adapter.getCalendarEvent();
    }

    // Calendar info is the calendar event of a result parcel.
    @Override
    public BarcodeDetail getCalendarInfo() {
        // The adapter's calendar event is a BarcodeDetail, a subtype of EventDetails, so the same
        // call serves both getters.
        return adapter.getCalendarEvent();
    }

    @Override
    public BarcodeDetail getContactInfo() {
        return adapter.getContactInfo();
    }

    @Override
    public WifiInfo getWifi() {
        return adapter.getWifi();
    }

    @Override
    public DriverLicenseInfo getDriverLicense() {
        return adapter.getDriverLicense();
    }
}
