/*
 * Carries a barcode's URL bookmark, title then url, across a parcel. CREATOR reads the two strings
 * in the same order writeToParcel writes them, so changing the order on one side alone would swap
 * the values. The flags argument is not used.
 */
package app.codec2;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.AbstractParcel;

// A URL bookmark value of a barcode parcel (tag 12): title and url.
public final class UrlInfo extends AbstractParcel {
    public static final Parcelable.Creator<UrlInfo> CREATOR = new Parcelable.Creator<UrlInfo>() {
        @Override
        public UrlInfo createFromParcel(Parcel in) {
            return new UrlInfo(in.readString(), in.readString());
        }

        @Override
        public UrlInfo[] newArray(int size) {
            return new UrlInfo[size];
        }
    };

    public final String title;
    public final String url;

    public UrlInfo(String title, String url) {
        this.title = title;
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(url);
    }
}
