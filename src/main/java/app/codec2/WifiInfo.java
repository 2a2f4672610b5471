/*
 * Carries a barcode's Wi-Fi data across a parcel as two strings and an int. writeToParcel writes
 * name, value and then type, and CREATOR reads them back in that same order into the constructor.
 * A change to one side needs the same change on the other.
 */
package app.codec2;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.AbstractParcel;

// A Wi-Fi value of a barcode parcel (tag 11): network name, password and encryption type.
public final class WifiInfo extends AbstractParcel {
    public static final Parcelable.Creator<WifiInfo> CREATOR = new Parcelable.Creator<WifiInfo>() {
        @Override
        public WifiInfo createFromParcel(Parcel in) {
            return new WifiInfo(in.readString(), in.readString(), in.readInt());
        }

        @Override
        public WifiInfo[] newArray(int size) {
            return new WifiInfo[size];
        }
    };

    public final String name;
    public final String value;
    public final int type;

    public WifiInfo(String name, String value, int type) {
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
