/*
 * Carries a barcode's phone number and its type across a parcel. writeToParcel writes the number
 * as a string and then the type as an int, and CREATOR reads them back in that same order, so the
 * two sides must change together. The flags argument is not used.
 */
package app.codec2;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.AbstractParcel;

// A phone value of a barcode parcel (tag 9): number and type.
public final class PhoneInfo extends AbstractParcel {
    public static final Parcelable.Creator<PhoneInfo> CREATOR = new Parcelable.Creator<PhoneInfo>() {
        @Override
        public PhoneInfo createFromParcel(Parcel in) {
            return new PhoneInfo(in.readString(), in.readInt());
        }

        @Override
        public PhoneInfo[] newArray(int size) {
            return new PhoneInfo[size];
        }
    };

    public final String number;
    public final int type;

    public PhoneInfo(String number, int type) {
        this.number = number;
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(number);
        parcel.writeInt(type);
    }
}
