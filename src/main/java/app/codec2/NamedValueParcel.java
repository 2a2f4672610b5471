/*
 * Mutable parcelable holding name, value and count. writeToParcel writes name at tag 2, value at
 * tag 3 and count as an int at tag 4, so the tags start at 2 and tag 1 is never written.
 */
package app.codec2;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.AbstractParcel;

public final class NamedValueParcel extends AbstractParcel {
    public static final Parcelable.Creator<NamedValueParcel> CREATOR = new ParcelCreator(6);

    public String name;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.name);
        ParcelWriter.writeString(parcel, 3, this.value);
        ParcelWriter.writeFieldHeader(parcel, 4, 4);
        parcel.writeInt(this.count);
        ParcelWriter.endHeader(parcel, header);
    }

    public int count;

    public String value;
}
