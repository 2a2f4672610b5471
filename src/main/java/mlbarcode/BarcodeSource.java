package mlbarcode;

import android.graphics.Point;
import android.graphics.Rect;

import barcode.AddressInfo;
import barcode.BarcodeDetail;
import barcode.DriverLicenseInfo;
import barcode.EventDetails;
import barcode.GeoPoint;
import barcode.LinkInfo;
import barcode.PhoneInfo;
import barcode.SmsInfo;
import barcode.WifiInfo;

// The decoded values behind one barcode; each structured getter returns null when the barcode is
// not of that value type.
public interface BarcodeSource {
    String getRawValue();

    byte[] getRawBytes();

    String getDisplayValue();

    int getValueType();

    int getFormat();

    Rect getBoundingBox();

    Point[] getCornerPoints();

    AddressInfo getAddress();

    PhoneInfo getPhone();

    LinkInfo getUrl();

    LinkInfo getEmail();

    SmsInfo getSms();

    GeoPoint getGeoPoint();

    EventDetails getCalendarEvent();

    BarcodeDetail getCalendarInfo();

    BarcodeDetail getContactInfo();

    // Sources that carry no Wi-Fi or driver licence data have none to return.
    default WifiInfo getWifi() {
        return null;
    }

    default DriverLicenseInfo getDriverLicense() {
        return null;
    }
}
