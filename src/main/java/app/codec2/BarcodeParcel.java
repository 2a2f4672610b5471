package app.codec2;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import parcel.AbstractParcel;

/**
 * Parcelable barcode result. Fields are written under tags 1 to 15. The reader matches fields by
 * tag, so renumbering breaks compatibility with existing parcels. Some field names do not match
 * their declared types. For example, email holds a UrlInfo and sms holds a CodedMessage. Tag order
 * follows the constructor order.
 */
public final class BarcodeParcel extends AbstractParcel {
    public static final Parcelable.Creator<BarcodeParcel> CREATOR = new ParcelCreator(15);

    public BarcodeParcel(int i, String str, String str2, byte[] bArr, Point[] pointArr, int i2, ContactInfo contactInfo, UrlInfo email, GeoInfo phone, CodedMessage sms, CalendarInfo wifi, EmailInfo url, PhoneInfo geoPoint, SmsInfo calendarEvent, WifiInfo driverLicense) {
        this.format = i;
        this.displayValue = str;
        this.rawValue = str2;
        this.bytes = bArr;
        this.cornerPoints = pointArr;
        this.valueType = i2;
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
    public final UrlInfo email;
    public final GeoInfo phone;
    public final CodedMessage sms;
    public final CalendarInfo wifi;
    public final EmailInfo url;
    public final PhoneInfo geoPoint;
    public final SmsInfo calendarEvent;
    public final WifiInfo driverLicense;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        // Each int field needs a field header with size 4 written just before the raw writeInt.
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.format);
        ParcelWriter.writeString(parcel, 2, this.displayValue);
        ParcelWriter.writeString(parcel, 3, this.rawValue);
        ParcelWriter.writeByteArray(parcel, 4, this.bytes);
        // The flags argument i is passed through to the nested parcelables and the typed array.
        ParcelWriter.writeTypedArray(parcel, 5, this.cornerPoints, i);
        ParcelWriter.writeFieldHeader(parcel, 6, 4);
        parcel.writeInt(this.valueType);
        ParcelWriter.writeParcelable(parcel, 7, this.contactInfo, i);
        ParcelWriter.writeParcelable(parcel, 8, this.email, i);
        ParcelWriter.writeParcelable(parcel, 9, this.phone, i);
        ParcelWriter.writeParcelable(parcel, 10, this.sms, i);
        ParcelWriter.writeParcelable(parcel, 11, this.wifi, i);
        ParcelWriter.writeParcelable(parcel, 12, this.url, i);
        ParcelWriter.writeParcelable(parcel, 13, this.geoPoint, i);
        ParcelWriter.writeParcelable(parcel, 14, this.calendarEvent, i);
        ParcelWriter.writeParcelable(parcel, 15, this.driverLicense, i);
        ParcelWriter.endHeader(parcel, header);
    }
}
