/*
 * Holds one decoded barcode in fifteen final fields set only by the constructor, and serializes
 * them through ParcelWriter. writeToParcel opens a header, writes each field in turn, and closes
 * the header with the value that beginHeader returned. Ints go out as a field header followed by a
 * raw writeInt. Strings, the byte array and the corner point array go through typed helpers, and
 * the info objects are written as nested parcelables. Rebuilding instances from a parcel is left
 * to CREATOR.
 */
package app.codec2;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import parcel.AbstractParcel;

/**
 * Parcelable barcode result. Fields are written under tags 1 to 15. The reader matches fields by
 * tag, so renumbering breaks compatibility with existing parcels. The sms field holds a
 * CodedMessage. Tag order follows the constructor order.
 */
public final class BarcodeParcel extends AbstractParcel {
    public static final Parcelable.Creator<BarcodeParcel> CREATOR = new ParcelCreator(15);

    /**
     * Keeps the bytes and cornerPoints arrays by reference, as the caller passed them, and accepts
     * null for any object argument because nothing is checked here.
     */
    public BarcodeParcel(int format, String displayValue, String rawValue, byte[] bytes, Point[] cornerPoints, int valueType, ContactInfo contactInfo, EmailInfo email, PhoneInfo phone, CodedMessage sms, WifiInfo wifi, UrlInfo url, GeoInfo geoPoint, CalendarEventInfo calendarEvent, DriverLicenseInfo driverLicense) {
        this.format = format;
        this.displayValue = displayValue;
        this.rawValue = rawValue;
        this.bytes = bytes;
        this.cornerPoints = cornerPoints;
        this.valueType = valueType;
        this.contactInfo = contactInfo;
        this.email = email;
        this.phone = phone;
        this.sms = sms;
        this.wifi = wifi;
        this.url = url;
        this.geoPoint = geoPoint;
        this.calendarEvent = calendarEvent;
        this.driverLicense = driverLicense;
    }

    public final int format;
    public final String displayValue;
    public final String rawValue;
    public final byte[] bytes;
    public final Point[] cornerPoints;
    public final int valueType;
    public final ContactInfo contactInfo;
    public final EmailInfo email;
    public final PhoneInfo phone;
    public final CodedMessage sms;
    public final WifiInfo wifi;
    public final UrlInfo url;
    public final GeoInfo geoPoint;
    public final CalendarEventInfo calendarEvent;
    public final DriverLicenseInfo driverLicense;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned header is held until endHeader is called with it after the last field, so
        // every field write belongs between these two calls.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        // For ints, the tag and a size of 4 are written by hand before the raw value; valueType at
        // tag 6 follows the same pattern.
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.format);
        ParcelWriter.writeString(parcel, 2, this.displayValue);
        ParcelWriter.writeString(parcel, 3, this.rawValue);
        ParcelWriter.writeByteArray(parcel, 4, this.bytes);
        // The flags argument is passed through to the nested parcelables and the typed array.
        ParcelWriter.writeTypedArray(parcel, 5, this.cornerPoints, flags);
        ParcelWriter.writeFieldHeader(parcel, 6, 4);
        parcel.writeInt(this.valueType);
        // The nine info objects take tags 7 to 15, one each, with sms at tag 10.
        ParcelWriter.writeParcelable(parcel, 7, this.contactInfo, flags);
        ParcelWriter.writeParcelable(parcel, 8, this.email, flags);
        ParcelWriter.writeParcelable(parcel, 9, this.phone, flags);
        ParcelWriter.writeParcelable(parcel, 10, this.sms, flags);
        ParcelWriter.writeParcelable(parcel, 11, this.wifi, flags);
        ParcelWriter.writeParcelable(parcel, 12, this.url, flags);
        ParcelWriter.writeParcelable(parcel, 13, this.geoPoint, flags);
        ParcelWriter.writeParcelable(parcel, 14, this.calendarEvent, flags);
        ParcelWriter.writeParcelable(parcel, 15, this.driverLicense, flags);
        ParcelWriter.endHeader(parcel, header);
    }
}
