/*
 * Moves a latitude/longitude pair across an Android Parcel as two doubles. CREATOR reads them back
 * in the order writeToParcel writes them.
 */
package app.codec2;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.AbstractParcel;

// A geographic point of a barcode parcel (tag 13): latitude and longitude.
public final class GeoInfo extends AbstractParcel {
    public static final Parcelable.Creator<GeoInfo> CREATOR = new Parcelable.Creator<GeoInfo>() {
        @Override
        public GeoInfo createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the first double read becomes latitude and
            // the second longitude.
            return new GeoInfo(in.readDouble(), in.readDouble());
        }

        @Override
        public GeoInfo[] newArray(int size) {
            return new GeoInfo[size];
        }
    };

    public final double latitude;
    public final double longitude;

    public GeoInfo(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
    }
}
