package recycler;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.MultiParcelCreator;

// Saved range of two indices and one flag; read back by MultiParcelCreator kind 18.
public final class PairParcel implements Parcelable {
    public static final Parcelable.Creator<PairParcel> CREATOR = new MultiParcelCreator(18);
    public int startIndex;
    public int endIndex;
    public boolean isFlagA;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.startIndex);
        parcel.writeInt(this.endIndex);
        parcel.writeInt(this.isFlagA ? 1 : 0);
    }
}
