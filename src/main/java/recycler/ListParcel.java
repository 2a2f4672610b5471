/*
 * Writes the fields in a fixed order, each array after its count, and leaves an array out when its
 * count is zero or below. A reader must therefore check each count before reading an array.
 */
package recycler;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import parcel.MultiParcelCreator;

// Saved list state with two int arrays, three flags and RangeParcel items; read back by
// MultiParcelCreator kind 20.
public final class ListParcel implements Parcelable {
    public static final Parcelable.Creator<ListParcel> CREATOR = new MultiParcelCreator(20);
    public int startIndex;
    public int endIndex;
    public int firstCount;
    public int[] firstValues;
    public int secondCount;
    public int[] secondValues;
    public boolean isFlagA;
    public boolean isFlagB;
    public boolean isFlagC;
    public List items;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.startIndex);
        parcel.writeInt(this.endIndex);
        parcel.writeInt(this.firstCount);
        // The count is written even when the array is skipped. For example, firstCount 0 writes
        // only 0, while firstCount 2 writes 2 and then the array with its own length.
        if (this.firstCount > 0) {
            parcel.writeIntArray(this.firstValues);
        }
        parcel.writeInt(this.secondCount);
        if (this.secondCount > 0) {
            parcel.writeIntArray(this.secondValues);
        }
        // Each boolean goes out as one int, 1 or 0.
        parcel.writeInt(this.isFlagA ? 1 : 0);
        parcel.writeInt(this.isFlagB ? 1 : 0);
        parcel.writeInt(this.isFlagC ? 1 : 0);
        parcel.writeList(this.items);
    }
}
