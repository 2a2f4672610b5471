// Stand-in for the swipe-refresh library's obfuscated saved-state class.
package androidx.swiperefreshlayout.widget;

import android.os.Parcel;
import android.os.Parcelable;

public class k implements Parcelable {
    public k(Parcel parcel) {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
    }
}
