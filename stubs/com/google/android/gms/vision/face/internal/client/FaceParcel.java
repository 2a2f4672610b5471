// Stand-in for play-services-vision's FaceParcel (that AAR is not served): one detected face, read by MultiParcelCreator kind 0.
package com.google.android.gms.vision.face.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

import app.codec2.ParcelWriter;
import parcel.ContourParcel;
import parcel.MultiParcelCreator;

public final class FaceParcel extends parcel.AbstractParcel {
    public static final Parcelable.Creator<FaceParcel> CREATOR = new MultiParcelCreator(0);
    public final int version;
    public final int id;
    public final float centerX;
    public final float centerY;
    public final float width;
    public final float height;
    public final float eulerY;
    public final float eulerZ;
    public final float eulerX;
    public final LandmarkParcel[] landmarks;
    public final float leftEyeOpenProbability;
    public final float rightEyeOpenProbability;
    public final float smileProbability;
    public final ContourParcel[] contours;
    public final float confidenceScore;

    public FaceParcel(int version, int id, float centerX, float centerY, float width, float height, float eulerY,
            float eulerZ, float eulerX, LandmarkParcel[] landmarks, float leftEyeOpenProbability,
            float rightEyeOpenProbability, float smileProbability, ContourParcel[] contours, float confidenceScore) {
        this.version = version;
        this.id = id;
        this.centerX = centerX;
        this.centerY = centerY;
        this.width = width;
        this.height = height;
        this.eulerY = eulerY;
        this.eulerZ = eulerZ;
        this.eulerX = eulerX;
        this.landmarks = landmarks;
        this.leftEyeOpenProbability = leftEyeOpenProbability;
        this.rightEyeOpenProbability = rightEyeOpenProbability;
        this.smileProbability = smileProbability;
        this.contours = contours;
        this.confidenceScore = confidenceScore;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginHeader(out, 20293);
        writeInt(out, 1, this.version);
        writeInt(out, 2, this.id);
        writeFloat(out, 3, this.centerX);
        writeFloat(out, 4, this.centerY);
        writeFloat(out, 5, this.width);
        writeFloat(out, 6, this.height);
        writeFloat(out, 7, this.eulerY);
        writeFloat(out, 8, this.eulerZ);
        ParcelWriter.writeTypedArray(out, 9, this.landmarks, flags);
        writeFloat(out, 10, this.leftEyeOpenProbability);
        writeFloat(out, 11, this.rightEyeOpenProbability);
        writeFloat(out, 12, this.smileProbability);
        ParcelWriter.writeTypedArray(out, 13, this.contours, flags);
        writeFloat(out, 14, this.eulerX);
        writeFloat(out, 15, this.confidenceScore);
        ParcelWriter.endHeader(out, start);
    }

    private static void writeInt(Parcel out, int id, int value) {
        ParcelWriter.writeFieldHeader(out, id, 4);
        out.writeInt(value);
    }

    private static void writeFloat(Parcel out, int id, float value) {
        ParcelWriter.writeFieldHeader(out, id, 4);
        out.writeFloat(value);
    }
}
