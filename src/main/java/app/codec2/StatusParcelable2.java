/*
 * Parcelable carrying a status code and message, written as an int field 1 and a string field 2
 * inside a ParcelWriter object frame.
 */
package app.codec2;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusParcelable2 extends app.parcel.AbstractParcel {
    public static final Parcelable.Creator<StatusParcelable2> CREATOR = new ParcelableCreator(23);
    public final int statusCode;
    public final String statusMessage;

    public StatusParcelable2(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        // The int is written raw, unlike writeString, so its field header is emitted by hand right
        // before it and the two calls stay adjacent.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.statusCode);
        ParcelWriter.writeString(parcel, 2, this.statusMessage);
        ParcelWriter.endObject(parcel, header);
    }
}
