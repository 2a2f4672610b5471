/*
 * Holds the version, status code, resolution intent and message. writeToParcel writes them as
 * numbered fields 1 to 4 between a header that ParcelWriter begins and ends.
 */
package connection;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.codec2.ParcelWriter;
import parcel.MultiParcelCreator;

// The outcome of connecting to a service: status code, an optional resolution intent and message.
public final class ConnectionParcel extends parcel.AbstractParcel {
    public static final Parcelable.Creator<ConnectionParcel> CREATOR = new MultiParcelCreator(26);
    public final int version;
    public final int statusCode;
    public final PendingIntent pendingIntent;
    public final String message;

    public ConnectionParcel(int version, int statusCode, PendingIntent pendingIntent, String message) {
        this.version = version;
        this.statusCode = statusCode;
        this.pendingIntent = pendingIntent;
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginHeader(out, 20293);
        // The two ints each get a header written here before the raw value; the intent and the
        // string go through helpers that take the field number.
        ParcelWriter.writeFieldHeader(out, 1, 4);
        out.writeInt(version);
        ParcelWriter.writeFieldHeader(out, 2, 4);
        out.writeInt(statusCode);
        ParcelWriter.writeParcelable(out, 3, pendingIntent, flags);
        ParcelWriter.writeString(out, 4, message);
        // endHeader needs the position that beginHeader returned, so the two calls must enclose
        // every field write.
        ParcelWriter.endHeader(out, start);
    }

    @Override
    public String toString() {
        // The intent is printed under the label resolution, and the text is headed
        // ConnectionResult.
        return "ConnectionResult{statusCode=" + statusCode + ", resolution=" + pendingIntent + ", message=" + message + "}";
    }
}
