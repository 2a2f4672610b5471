/*
 * Turns a header-framed parcel back into one of several value types, with the type fixed by the
 * kind given at construction. createFromParcel reads the header to learn where the object ends. It
 * then loops over the fields up to that position, dispatches each on the field id held in the low
 * 16 bits of its header, and stores the value. Any id a type does not know goes to
 * ParcelReader.skipUnknownField, and finishHeader closes the frame after the loop. newArray uses
 * the same kind to pick the array element type.
 */
package app.codec2;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

// One creator shared by the header-framed parcels of this package; kind picks the type:
// 3 StatusParcelable, 6 NamedValueParcel, 8 SizedRecord, 15 BarcodeParcel, 23 StatusParcelable2,
// 24 KeyValueParcelable, 25 PairParcelable, 26 CodedMessage, 27 ChannelData.
// Field ids match each type's writeToParcel; ids that are not known are skipped.
public class ParcelableCreator implements Parcelable.Creator {
    /**
     * Set once per creator and read by both createFromParcel and newArray; a value neither switch
     * lists makes them throw IllegalArgumentException.
     */
    public final int kind;

    public ParcelableCreator(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        // end is the data position where this object's fields stop, and every field loop below
        // runs while the position is before it. A header that frames no fields therefore yields an
        // object holding only default values.
        int end = ParcelReader.readHeader(in);
        Object result;
        // Kinds 3, 6, 8, 15 and 27 are read by the helpers below, while 23, 24, 25 and 26 are read
        // inline.
        switch (this.kind) {
            case 3:
                result = readStatus(in, end);
                break;
            case 6:
                result = readNamedValue(in, end);
                break;
            case 8:
                result = readSizedRecord(in, end);
                break;
            case 15:
                result = readBarcode(in, end);
                break;
            case 23: {
                int code = 0;
                String message = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    // Casting to char keeps the low 16 bits as the field id, while the whole
                    // header goes on to the reader; a header whose low 16 bits are 2 is read as
                    // the message whatever its upper bits hold.
                    switch ((char) header) {
                        case 1:
                            code = ParcelReader.readInt(in, header);
                            break;
                        case 2:
                            message = ParcelReader.readString(in, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, header);
                            break;
                    }
                }
                // Fields that never appeared keep their defaults, code 0 and message null, and a
                // repeated id leaves the last value read.
                result = new StatusParcelable2(code, message);
                break;
            }
            case 24:
            // Both kinds share one layout of two strings with ids 1 and 2, and differ only in the
            // class built.
            case 25: {
                String first = null;
                String second = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            first = ParcelReader.readString(in, header);
                            break;
                        case 2:
                            second = ParcelReader.readString(in, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, header);
                            break;
                    }
                }
                result = this.kind == 24 ? new KeyValueParcelable(first, second) : new PairParcelable(first, second);
                break;
            }
            case 26: {
                String name = null;
                String message = null;
                int code = 0;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            name = ParcelReader.readString(in, header);
                            break;
                        case 2:
                            message = ParcelReader.readString(in, header);
                            break;
                        case 3:
                            code = ParcelReader.readInt(in, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, header);
                            break;
                    }
                }
                // The ids run name, message, code, but the constructor takes code first.
                result = new CodedMessage(code, name, message);
                break;
            }
            case 27:
                result = readChannelData(in, end);
                break;
            default:
                throw new IllegalArgumentException("Unknown parcel kind " + this.kind);
        }
        // Runs with the same end after whichever kind above has consumed its fields.
        ParcelReader.finishHeader(in, end);
        return result;
    }

    /**
     * Unlike StatusParcelable2, this layout numbers its fields from 2: id 2 is the code and id 3
     * the message, and id 1 is skipped like any other unknown id.
     */
    private static StatusParcelable readStatus(Parcel in, int end) {
        StatusParcelable status = new StatusParcelable();
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch ((char) header) {
                case 2:
                    status.code = ParcelReader.readInt(in, header);
                    break;
                case 3:
                    status.message = ParcelReader.readString(in, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        return status;
    }

    /**
     * Fills a mutable NamedValueParcel in place with id 2 as name, 3 as value and 4 as count;
     * absent fields keep what the no-argument constructor left.
     */
    private static NamedValueParcel readNamedValue(Parcel in, int end) {
        NamedValueParcel parcel = new NamedValueParcel();
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch ((char) header) {
                case 2:
                    parcel.name = ParcelReader.readString(in, header);
                    break;
                case 3:
                    parcel.value = ParcelReader.readString(in, header);
                    break;
                case 4:
                    parcel.count = ParcelReader.readInt(in, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        return parcel;
    }

    private static SizedRecord readSizedRecord(Parcel in, int end) {
        int priority = 0;
        int width = 0;
        int height = 0;
        long timestamp = 0;
        int mode = 0;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch ((char) header) {
                case 2:
                    priority = ParcelReader.readInt(in, header);
                    break;
                case 3:
                    width = ParcelReader.readInt(in, header);
                    break;
                case 4:
                    height = ParcelReader.readInt(in, header);
                    break;
                case 5:
                    timestamp = ParcelReader.readLong(in, header);
                    break;
                case 6:
                    mode = ParcelReader.readInt(in, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        // The constructor takes mode before timestamp, the reverse of their ids 5 and 6, so the
        // arguments must stay in this order and not follow id order.
        return new SizedRecord(priority, width, height, mode, timestamp);
    }

    /**
     * Each value kind of a barcode arrives as its own nested field. Ids 7 to 15 are read with the
     * matching type's CREATOR and cast back, and every kind that was not sent stays null.
     */
    private static BarcodeParcel readBarcode(Parcel in, int end) {
        int format = 0;
        String displayValue = null;
        String rawValue = null;
        byte[] bytes = null;
        Point[] cornerPoints = null;
        int valueType = 0;
        ContactInfo contactInfo = null;
        EmailInfo email = null;
        PhoneInfo phone = null;
        CodedMessage sms = null;
        WifiInfo wifi = null;
        UrlInfo url = null;
        GeoInfo geoPoint = null;
        CalendarEventInfo calendarEvent = null;
        DriverLicenseInfo driverLicense = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch ((char) header) {
                case 1:
                    format = ParcelReader.readInt(in, header);
                    break;
                case 2:
                    displayValue = ParcelReader.readString(in, header);
                    break;
                case 3:
                    rawValue = ParcelReader.readString(in, header);
                    break;
                case 4:
                    bytes = ParcelReader.readByteArray(in, header);
                    break;
                case 5:
                    // Corner points are an array of android.graphics.Point, rebuilt element by
                    // element through Point.CREATOR.
                    cornerPoints = ParcelReader.readTypedArray(in, header, Point.CREATOR);
                    break;
                case 6:
                    valueType = ParcelReader.readInt(in, header);
                    break;
                case 7:
                    contactInfo = (ContactInfo) ParcelReader.readParcelable(in, header, ContactInfo.CREATOR);
                    break;
                case 8:
                    email = (EmailInfo) ParcelReader.readParcelable(in, header, EmailInfo.CREATOR);
                    break;
                case 9:
                    phone = (PhoneInfo) ParcelReader.readParcelable(in, header, PhoneInfo.CREATOR);
                    break;
                case 10:
                    // The SMS value, id 10, reuses CodedMessage, the same type this creator builds
                    // for kind 26.
                    sms = (CodedMessage) ParcelReader.readParcelable(in, header, CodedMessage.CREATOR);
                    break;
                case 11:
                    wifi = (WifiInfo) ParcelReader.readParcelable(in, header, WifiInfo.CREATOR);
                    break;
                case 12:
                    url = (UrlInfo) ParcelReader.readParcelable(in, header, UrlInfo.CREATOR);
                    break;
                case 13:
                    geoPoint = (GeoInfo) ParcelReader.readParcelable(in, header, GeoInfo.CREATOR);
                    break;
                case 14:
                    calendarEvent = (CalendarEventInfo) ParcelReader.readParcelable(in, header, CalendarEventInfo.CREATOR);
                    break;
                case 15:
                    driverLicense = (DriverLicenseInfo) ParcelReader.readParcelable(in, header, DriverLicenseInfo.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        return new BarcodeParcel(format, displayValue, rawValue, bytes, cornerPoints, valueType, contactInfo, email,
                phone, sms, wifi, url, geoPoint, calendarEvent, driverLicense);
    }

    /**
     * Ids 2 to 15 are all strings, and each fills field(id - 1): id 9 lands in field8 and id 15 in
     * field14.
     */
    private static ChannelData readChannelData(Parcel in, int end) {
        ChannelData data = new ChannelData();
        while (in.dataPosition() < end) {
            int header = in.readInt();
            int id = (char) header;
            // The range check runs before any read, so ids outside 2 to 15 are skipped without
            // being decoded as a string.
            if (id < 2 || id > 15) {
                ParcelReader.skipUnknownField(in, header);
                continue;
            }
            String value = ParcelReader.readString(in, header);
            switch (id) {
                case 2: data.field1 = value; break;
                case 3: data.field2 = value; break;
                case 4: data.field3 = value; break;
                case 5: data.field4 = value; break;
                case 6: data.field5 = value; break;
                case 7: data.field6 = value; break;
                case 8: data.field7 = value; break;
                case 9: data.field8 = value; break;
                case 10: data.field9 = value; break;
                case 11: data.field10 = value; break;
                case 12: data.field11 = value; break;
                case 13: data.field12 = value; break;
                case 14: data.field13 = value; break;
                // Only id 15 can reach default, since the check above already skipped every id
                // outside 2 to 15.
                default: data.field14 = value; break;
            }
        }
        return data;
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 3:
                return new StatusParcelable[i];
            case 6:
                return new NamedValueParcel[i];
            case 8:
                return new SizedRecord[i];
            case 15:
                return new BarcodeParcel[i];
            case 23:
                return new StatusParcelable2[i];
            case 24:
                return new KeyValueParcelable[i];
            case 25:
                return new PairParcelable[i];
            case 26:
                return new CodedMessage[i];
            case 27:
                return new ChannelData[i];
            default:
                throw new IllegalArgumentException("Unknown parcel kind " + this.kind);
        }
    }
}
