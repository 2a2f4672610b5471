// Stand-in for the fragment library's obfuscated BackStackRecordState (no served AAR has this name).
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

public class b_2 implements Parcelable {
    public static final Parcelable.Creator<b_2> CREATOR = new parcel.MultiParcelCreator(6);

    public b_2(Parcel parcel) {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
    }
}
