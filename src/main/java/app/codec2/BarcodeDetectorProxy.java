/*
 * Binder proxy that sends a wrapped object and a SizedRecord to a remote detector and reads back
 * an array of BarcodeParcel results.
 */
package app.codec2;

import android.os.IBinder;
import android.os.Parcel;

public final class BarcodeDetectorProxy extends app.binder.AbstractBinderProxy {
    public final BarcodeParcel[] detect(app.wrapper.ObjectWrapper wrapper, SizedRecord sizedRecord) {
        Parcel data = obtainParcel();
        ParcelWriter.writeBinder(data, wrapper);
        data.writeInt(1);
        sizedRecord.writeToParcel(data, 0);
        Parcel reply = transactAndRead(data, 1);
        // Parcel.createTypedArray gives null rather than an empty array when the reply recorded a
        // negative length.
        BarcodeParcel[] barcodeResultArr = reply.createTypedArray(BarcodeParcel.CREATOR);
        reply.recycle();
        return barcodeResultArr;
    }

    public BarcodeDetectorProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
