/*
 * Static wrappers over SafeParcelReader for parcel creators. A creator first calls readHeader and
 * keeps the returned end position. Each field is then read by passing its already-read field
 * header to the matching read method, or to skipUnknownField. finishHeader with the saved end then
 * fails on a wrong read position rather than letting later data be misread.
 */
package app.codec2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

// Reads header-framed, field-tagged parcels; the framing is Play services' SafeParcel format.
public final class ParcelReader {
    private ParcelReader() {
    }

    // Reads the object header and returns the parcel position where the block ends.
    public static int readHeader(Parcel in) {
        return SafeParcelReader.validateObjectHeader(in);
    }

    // Fails when reading did not stop exactly at the block end.
    public static void finishHeader(Parcel in, int end) {
        SafeParcelReader.ensureAtEnd(in, end);
    }

    /**
     * The field is skipped using the size in its header, so a parcel carrying extra field ids
     * still reads.
     */
    public static void skipUnknownField(Parcel in, int header) {
        SafeParcelReader.skipUnknownField(in, header);
    }

    public static int readInt(Parcel in, int header) {
        return SafeParcelReader.readInt(in, header);
    }

    public static long readLong(Parcel in, int header) {
        return SafeParcelReader.readLong(in, header);
    }

    public static float readFloat(Parcel in, int header) {
        return SafeParcelReader.readFloat(in, header);
    }

    public static boolean readBoolean(Parcel in, int header) {
        return SafeParcelReader.readBoolean(in, header);
    }

    /**
     * Each create method takes the field header so it can find the value's size, and gives null
     * for a field written as null.
     */
    public static String readString(Parcel in, int header) {
        return SafeParcelReader.createString(in, header);
    }

    public static String[] readStringArray(Parcel in, int header) {
        return SafeParcelReader.createStringArray(in, header);
    }

    public static byte[] readByteArray(Parcel in, int header) {
        return SafeParcelReader.createByteArray(in, header);
    }

    public static byte[][] readTwoDimensionalByteArray(Parcel in, int header) {
        return SafeParcelReader.createByteArrayArray(in, header);
    }

    public static int[] readIntArray(Parcel in, int header) {
        return SafeParcelReader.createIntArray(in, header);
    }

    public static Bundle readBundle(Parcel in, int header) {
        return SafeParcelReader.createBundle(in, header);
    }

    /**
     * The creator decides the concrete type. The value is read from its own length-framed region
     * within the parcel.
     */
    public static <T extends Parcelable> T readParcelable(Parcel in, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(in, header, creator);
    }

    public static <T> T[] readTypedArray(Parcel in, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedArray(in, header, creator);
    }

    public static <T> ArrayList<T> readTypedList(Parcel in, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(in, header, creator);
    }
}
