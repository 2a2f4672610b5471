/*
 * Parcelable status with an int code and a String message, written as fields 2 and 3 inside an
 * object header that writeToParcel opens first and closes last.
 */
package app.codec2;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.AbstractParcel;

public final class StatusParcelable extends AbstractParcel {
    public int code;
    public String message;

    public static final Parcelable.Creator<StatusParcelable> CREATOR = new ParcelableCreator(3);

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.code);
        ParcelWriter.writeString(parcel, 3, this.message);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
