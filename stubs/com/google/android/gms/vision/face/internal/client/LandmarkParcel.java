// Stand-in for play-services-vision's LandmarkParcel (that AAR is not served): one face landmark, read by MultiParcelCreator kind 1.
package com.google.android.gms.vision.face.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

import app.codec2.ParcelWriter;
import parcel.MultiParcelCreator;

public final class LandmarkParcel extends parcel.AbstractParcel {
    public static final Parcelable.Creator<LandmarkParcel> CREATOR = new MultiParcelCreator(1);
    public final int id;
    public final float x;
    public final float y;
    public final int type;

    public LandmarkParcel(int id, float x, float y, int type) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.type = type;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeFieldHeader(out, 1, 4);
        out.writeInt(this.id);
        ParcelWriter.writeFieldHeader(out, 2, 4);
        out.writeFloat(this.x);
        ParcelWriter.writeFieldHeader(out, 3, 4);
        out.writeFloat(this.y);
        ParcelWriter.writeFieldHeader(out, 4, 4);
        out.writeInt(this.type);
        ParcelWriter.endHeader(out, start);
    }
}
