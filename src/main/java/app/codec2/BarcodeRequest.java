/*
 * Parcelable option set for a barcode detector. It is written and read as tagged fields inside a
 * header, so a reader skips any tag it does not know.
 */
package app.codec2;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.AbstractParcel;

// Options of a new barcode detector: the formats to look for (bit set; 0 means all), under tag 1.
public final class BarcodeRequest extends AbstractParcel {
    public static final Parcelable.Creator<BarcodeRequest> CREATOR = new Parcelable.Creator<BarcodeRequest>() {
        @Override
        public BarcodeRequest createFromParcel(Parcel in) {
            int end = ParcelReader.readHeader(in);
            // Stays 0, meaning all formats, when no tag 1 field arrives.
            int formats = 0;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                // The char cast keeps the low 16 bits of the header, and that tag is compared with
                // 1. Any other tag is skipped.
                if ((char) header == 1) {
                    formats = ParcelReader.readInt(in, header);
                } else {
                    ParcelReader.skipUnknownField(in, header);
                }
            }
            ParcelReader.finishHeader(in, end);
            return new BarcodeRequest(formats);
        }

        @Override
        public BarcodeRequest[] newArray(int size) {
            return new BarcodeRequest[size];
        }
    };

    public final int formats;

    public BarcodeRequest(int formats) {
        this.formats = formats;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The value returned by beginHeader is passed back to endHeader after the last field has
        // been written.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(formats);
        ParcelWriter.endHeader(parcel, header);
    }
}
