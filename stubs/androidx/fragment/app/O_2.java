// Stand-in for the fragment library's obfuscated LaunchedFragmentInfo (who, request code).
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

public class O_2 implements Parcelable {
    public static final Parcelable.Creator<O_2> CREATOR = new parcel.MultiParcelCreator(8);
    public String O;
    public int P;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.O);
        parcel.writeInt(this.P);
    }
}
