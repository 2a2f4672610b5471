/*
 * Parcelable holding two strings, written as fields 1 and 2 inside a ParcelWriter object frame;
 * its layout matches KeyValueParcelable apart from the creator instance.
 */
package app.codec2;

import android.os.Parcel;
import android.os.Parcelable;

public final class PairParcelable extends app.parcel.AbstractParcel {
    public static final Parcelable.Creator<PairParcelable> CREATOR = new ParcelableCreator(25);
    public final String first;
    public final String second;

    public PairParcelable(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.first);
        ParcelWriter.writeString(parcel, 2, this.second);
        // Closing with the header from beginObject completes the frame.
        ParcelWriter.endObject(parcel, header);
    }
}
