package recycler;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.MultiParcelCreator;

// Saved range with an optional int array; read back by MultiParcelCreator kind 19.
public final class RangeParcel implements Parcelable {
    public static final Parcelable.Creator<RangeParcel> CREATOR = new MultiParcelCreator(19);
    public int startIndex;
    public int endIndex;
    public boolean isFlagA;
    public int[] firstValues;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.startIndex);
        parcel.writeInt(this.endIndex);
        parcel.writeInt(this.isFlagA ? 1 : 0);
        // The array is written only when it has items, as the reader expects.
        int[] values = this.firstValues;
        if (values == null || values.length == 0) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(values.length);
            parcel.writeIntArray(values);
        }
    }
}
