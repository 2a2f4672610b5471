// Stand-in for Material's obfuscated DateValidatorPointForward.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

public class d_2 implements Parcelable {
    public final long point;

    public d_2(long point) {
        this.point = point;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.point);
    }
}
