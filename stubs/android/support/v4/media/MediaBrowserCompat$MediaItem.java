// Stand-in for the media-compat library's MediaBrowserCompat.MediaItem (flattened name as imported).
package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaBrowserCompat$MediaItem implements Parcelable {
    public MediaBrowserCompat$MediaItem(Parcel parcel) {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
    }
}
