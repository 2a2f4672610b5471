/*
 * Reads a header-framed parcel back into an object and picks the class by the kind given at
 * construction. Only kind 29 is handled, and any other kind is rejected both when reading and when
 * making arrays.
 */
package creators;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import app.codec2.ParcelReader;
import parcel.ContourParcel;

// Reads header-framed parcels; kind picks the class (29: ContourParcel).
public final class IndexedCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 29: {
                // readHeader returns the end position of the frame, and the loop reads field
                // records until the parcel position reaches that end.
                int end = ParcelReader.readHeader(in);
                PointF[] points = null;
                int type = 0;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    // Casting to char keeps the low 16 bits of the header, which hold the field
                    // number: 2 is the point array and 3 is the contour type.
                    switch ((char) header) {
                        case 2:
                            points = (PointF[]) ParcelReader.readTypedArray(in, header, PointF.CREATOR);
                            break;
                        case 3:
                            type = ParcelReader.readInt(in, header);
                            break;
                        default:
                            // Fields this reader does not know are skipped by the size in their
                            // header, so they are not misread as the next header.
                            ParcelReader.skipUnknownField(in, header);
                            break;
                    }
                }
                // If their fields are absent, points stays null and type stays 0.
                ParcelReader.finishHeader(in, end);
                return new ContourParcel(points, type);
            }
            default:
                throw new IllegalArgumentException("Unknown creator kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 29:
                return new ContourParcel[size];
            default:
                throw new IllegalArgumentException("Unknown creator kind " + kind);
        }
    }
}
