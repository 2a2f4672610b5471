/*
 * A Parcelable value for one detected barcode: its format, raw value and display value.
 * writeToParcel writes them as int, string, string in that order, and CREATOR reads them back in
 * the same order, so the two sides must change together.
 */
package vision;

import android.os.Parcel;
import android.os.Parcelable;

// A barcode found by the vision detector; passed to the calling activity as the "Barcode" extra.
public class DetectedBarcode implements Parcelable {
    public static final Parcelable.Creator<DetectedBarcode> CREATOR = new Parcelable.Creator<DetectedBarcode>() {
        @Override
        public DetectedBarcode createFromParcel(Parcel in) {
            // The arguments are read in write order: format, then rawValue, then displayValue.
            return new DetectedBarcode(in.readInt(), in.readString(), in.readString());
        }

        @Override
        public DetectedBarcode[] newArray(int size) {
            return new DetectedBarcode[size];
        }
    };
    public final int format;
    public final String rawValue;
    public final String displayValue;

    public DetectedBarcode(int format, String rawValue, String displayValue) {
        this.format = format;
        this.rawValue = rawValue;
        this.displayValue = displayValue;
    }

    @Override
    public int describeContents() {
        // Zero means the contents hold no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.format);
        out.writeString(this.rawValue);
        out.writeString(this.displayValue);
    }
}
