/*
 * Client-side proxy that asks a remote service, through one binder transaction, for a detector
 * object and hands it back as a BarcodeDetectorProxy, or null when the reply carries no binder.
 */
package app.codec2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class BarcodeCreatorProxy extends app.binder.AbstractBinderProxy implements RemoteService {
    public final BarcodeDetectorProxy newBarcodeDetector(app.wrapper.ObjectWrapper wrapper, BarcodeRequest barcodeRequest) {
        Parcel data = obtainParcel();
        ParcelWriter.writeBinder(data, wrapper);
        // The 1 written ahead of the request follows the AIDL convention for marking a present
        // parcelable; a null barcodeRequest fails at writeToParcel.
        data.writeInt(1);
        barcodeRequest.writeToParcel(data, 0);
        Parcel reply = transactAndRead(data, 1);
        IBinder strongBinder = reply.readStrongBinder();
        BarcodeDetectorProxy barcodeDetectorProxy = null;
        if (strongBinder != null) {
            // Prefer the in-process implementation when the binder is local.
            IInterface localInterface = strongBinder.queryLocalInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
            if (localInterface instanceof BarcodeDetectorProxy) {
                barcodeDetectorProxy = (BarcodeDetectorProxy) localInterface;
            } else {
                barcodeDetectorProxy = new BarcodeDetectorProxy(strongBinder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector", 3);
            }
        }
        // The returned detector holds only the binder, so recycling the reply here does not affect
        // it.
        reply.recycle();
        return barcodeDetectorProxy;
    }

    public BarcodeCreatorProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
