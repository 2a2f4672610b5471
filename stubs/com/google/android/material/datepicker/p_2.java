// Stand-in for Material's obfuscated datepicker Month (year, month).
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike Material's Month, this has no CREATOR, so it cannot be unparcelled.
 */
public class p_2 implements Parcelable {
    public final int year;
    public final int month;

    p_2(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public static p_2 a(int year, int month) {
        return new p_2(year, month);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.year);
        parcel.writeInt(this.month);
    }
}
