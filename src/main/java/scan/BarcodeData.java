package scan;

import android.graphics.Point;
import android.graphics.Rect;

import barcode.DriverLicenseInfo;
import barcode.EmailInfo;
import barcode.GeoPointInfo;
import barcode.PhoneInfo;
import barcode.StructuredInfo;
import barcode.TextPair;
import barcode.WifiInfo;

// The values of one scanned barcode; each structured getter is null when the barcode has none.
public interface BarcodeData {
    String getRawValue();

    byte[] getRawBytes();

    String getDisplayValue();

    int getFormat();

    int getValueType();

    Rect getBoundingBox();

    Point[] getCornerPoints();

    TextPair getSms();

    TextPair getUrl();

    WifiInfo getWifi();

    PhoneInfo getPhone();

    EmailInfo getEmail();

    GeoPointInfo getGeoPoint();

    StructuredInfo getContactInfo();

    StructuredInfo getCalendarEvent();

    DriverLicenseInfo getDriverLicense();
}
