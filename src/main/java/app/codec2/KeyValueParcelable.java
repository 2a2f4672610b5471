/*
 * Parcelable pair of strings, written as field 1 (key) and field 2 (value) inside an object frame
 * that ParcelWriter opens and closes.
 */
package app.codec2;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyValueParcelable extends app.parcel.AbstractParcel {
    public static final Parcelable.Creator<KeyValueParcelable> CREATOR = new ParcelableCreator(24);
    public final String key;
    public final String value;

    public KeyValueParcelable(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.key);
        ParcelWriter.writeString(parcel, 2, this.value);
        // endObject takes the value beginObject returned, so the two calls bracket every field
        // write.
        ParcelWriter.endObject(parcel, header);
    }
}
