// Stand-in for the fragment library's obfuscated FragmentState.
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

public class Y_2 implements Parcelable {
    public Y_2(Parcel parcel) {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
    }
}
