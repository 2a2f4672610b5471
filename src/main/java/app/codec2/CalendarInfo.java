package app.codec2;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.AbstractParcel;

// A Wi-Fi value of a barcode parcel (tag 11): network name, password and encryption type.
public final class CalendarInfo extends AbstractParcel {
    public static final Parcelable.Creator<CalendarInfo> CREATOR = new Parcelable.Creator<CalendarInfo>() {
        @Override
        public CalendarInfo createFromParcel(Parcel in) {
            return new CalendarInfo(in.readString(), in.readString(), in.readInt());
        }

        @Override
        public CalendarInfo[] newArray(int size) {
            return new CalendarInfo[size];
        }
    };

    public final String name;
    public final String value;
    public final int type;

    public CalendarInfo(String name, String value, int type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(value);
        parcel.writeInt(type);
    }
}
