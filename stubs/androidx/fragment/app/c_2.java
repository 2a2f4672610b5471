// Stand-in for the fragment library's obfuscated BackStackState (no served AAR has this name).
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

public class c_2 implements Parcelable {
    public static final Parcelable.Creator<c_2> CREATOR = new parcel.MultiParcelCreator(7);

    public c_2(Parcel parcel) {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
    }
}
