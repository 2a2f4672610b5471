// Stand-in for the Play-services barcode module's INativeBarcodeDetectorCreator (its native detector does not
// run off-device): a local binder that answers newBarcodeDetector with a NativeBarcodeDetector.
package com.google.android.gms.vision.barcode.internal.client;

import android.os.Parcel;

import app.codec2.BarcodeCreatorBase;
import app.codec2.BarcodeRequest;

public final class NativeBarcodeDetectorCreator extends BarcodeCreatorBase {
    public static final String DESCRIPTOR = "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetectorCreator";

    public NativeBarcodeDetectorCreator() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    protected boolean dispatch(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            return false;
        }
        data.readStrongBinder(); // the caller's context wrapper; not needed here
        BarcodeRequest request = data.readInt() != 0 ? BarcodeRequest.CREATOR.createFromParcel(data) : new BarcodeRequest(0);
        reply.writeNoException();
        reply.writeStrongBinder(new NativeBarcodeDetector(request.formats));
        return true;
    }
}
