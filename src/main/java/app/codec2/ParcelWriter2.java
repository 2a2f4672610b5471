package app.codec2;

import android.os.IInterface;
import android.os.Parcel;

// Binder helpers for the proxies' parcels.
public final class ParcelWriter2 {
    private ParcelWriter2() {
    }

    // Writes the interface's binder, or a null binder.
    public static void writeBinder(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
