/*
 * Holds an array of points and an int type, and writes them into a parcel as a header-delimited
 * block with the points as field 2 and the type as field 3; reading goes through the creator built
 * with 29.
 */
package parcel;

import app.codec2.ParcelWriter;

import creators.IndexedCreator;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

public final class ContourParcel extends safeparcel.AbstractParcel {
    public static final Parcelable.Creator<ContourParcel> CREATOR = new IndexedCreator(29);
    public final PointF[] points;
    public final int type;

    public ContourParcel(PointF[] points, int type) {
        this.points = points;
        this.type = type;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeTypedArray(out, 2, this.points, flags);
        ParcelWriter.writeFieldHeader(out, 3, 4);
        out.writeInt(this.type);
        ParcelWriter.endHeader(out, start);
    }
}
