/*
 * Parcelable record of priority, width, height, mode and a long timestamp, written at tags 2 to 6
 * between beginHeader and endHeader.
 */
package app.codec2;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.AbstractParcel;

public final class SizedRecord extends AbstractParcel {
    public static final Parcelable.Creator<SizedRecord> CREATOR = new ParcelCreator(8);

    /**
     * The constructor takes mode before timestamp, while the parcel writes timestamp at tag 5 and
     * mode at tag 6.
     */
    public SizedRecord(int priority, int width, int height, int mode, long timestamp) {
        this.priority = priority;
        this.width = width;
        this.height = height;
        this.timestamp = timestamp;
        this.mode = mode;
    }

    /**
     * priority is the only field that stays mutable after construction.
     */
    public int priority;
    public final int width;
    public final int height;
    public final long timestamp;
    public final int mode;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.priority);
        ParcelWriter.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(this.width);
        ParcelWriter.writeFieldHeader(parcel, 4, 4);
        parcel.writeInt(this.height);
        // This field header uses a size of 8, matching the long that follows, while the int fields
        // use a size of 4.
        ParcelWriter.writeFieldHeader(parcel, 5, 8);
        parcel.writeLong(this.timestamp);
        ParcelWriter.writeFieldHeader(parcel, 6, 4);
        parcel.writeInt(this.mode);
        ParcelWriter.endHeader(parcel, header);
    }
}
