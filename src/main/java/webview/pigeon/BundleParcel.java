/*
 * Writes a Bundle as one safe-parcel object. A header is opened, field 2 holds the bundle when it
 * is not null, and then the header is closed at the end.
 */
package webview.pigeon;

import app.codec2.ParcelWriter;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.MultiParcelCreator;

// A Bundle sent as a safe parcel, in field 2 (read back by MultiParcelCreator kind 25).
public final class BundleParcel extends safeparcel.AbstractParcel {
    public static final Parcelable.Creator<BundleParcel> CREATOR = new MultiParcelCreator(25);
    public final Bundle bundle;

    public BundleParcel(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginHeader(out, 20293);
        // A null bundle writes no field at all, so a reader finds field 2 absent.
        if (this.bundle != null) {
            // The position returned here is passed to endObject to close this field around the
            // written bundle.
            int field = ParcelWriter.beginObject(out, 2);
            out.writeBundle(this.bundle);
            ParcelWriter.endObject(out, field);
        }
        ParcelWriter.endHeader(out, start);
    }
}
