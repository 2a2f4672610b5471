// Stand-in for the media-compat library's MediaMetadataCompat.
package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaMetadataCompat implements Parcelable {
    /**
     * Ignores the parcel; the library reads a Bundle.
     */
    public MediaMetadataCompat(Parcel parcel) {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
    }
}
