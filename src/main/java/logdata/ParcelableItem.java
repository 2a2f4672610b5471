/*
 * A name and a byte array written to a Parcel; CREATOR rebuilds an item by reading the fields back
 * in the order writeToParcel wrote them.
 */
package logdata;

import android.os.Parcel;
import android.os.Parcelable;

// A named blob carried inside a log event parcel.
public final class ParcelableItem implements Parcelable {
    public static final Parcelable.Creator<ParcelableItem> CREATOR = new Parcelable.Creator<ParcelableItem>() {
        @Override
        public ParcelableItem createFromParcel(Parcel in) {
            // The string must be read before the byte array to match the write order; reading them
            // the other way round gives wrong values.
            return new ParcelableItem(in.readString(), in.createByteArray());
        }

        @Override
        public ParcelableItem[] newArray(int size) {
            return new ParcelableItem[size];
        }
    };

    public final String name;
    public final byte[] value;

    public ParcelableItem(String name, byte[] value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeByteArray(value);
    }
}
