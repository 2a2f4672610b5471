// Stand-in for the media-compat library's RatingCompat.
package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

public class RatingCompat implements Parcelable {
    /**
     * Drops both; the library keeps style and value.
     */
    public RatingCompat(int style, float value) {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
    }
}
