/*
 * Writes a connection state into a Parcel as one header-framed record of numbered fields, and
 * CREATOR supplies the reading side. Field 3 is written only when the connect time is known.
 */
package connection;

import android.os.Parcel;
import android.os.Parcelable;

import app.codec2.ParcelWriter;
import parcel.MultiParcelCreator;

// A connection state: message (field 1), code (2) and, when known, the connect time (3, -1 if not).
public final class StateParcel extends parcel.AbstractParcel {
    public static final Parcelable.Creator<StateParcel> CREATOR = new MultiParcelCreator(27);
    public final long connectTimeMillis;
    public final String message;
    public final int code;

    public StateParcel(long connectTimeMillis, String message, int code) {
        this.connectTimeMillis = connectTimeMillis;
        this.message = message;
        this.code = code;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The position beginHeader returns is passed to endHeader, which closes the frame around
        // every field written in between.
        int start = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeString(out, 1, message);
        // The sizes in the field headers, 4 here and 8 below, match the bytes that writeInt and
        // writeLong add.
        ParcelWriter.writeFieldHeader(out, 2, 4);
        out.writeInt(code);
        // A time of -1 means unknown, so field 3 is left out of the record completely.
        if (connectTimeMillis != -1) {
            ParcelWriter.writeFieldHeader(out, 3, 8);
            out.writeLong(connectTimeMillis);
        }
        ParcelWriter.endHeader(out, start);
    }
}
