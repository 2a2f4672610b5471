// Stand-in for Material's obfuscated CalendarConstraints.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike Material's CalendarConstraints, this has no CREATOR, and its constructor never checks
 * that openAt lies between start and end.
 */
public class b_2 implements Parcelable {
    public final p_2 start;
    public final p_2 end;
    public final DateValidatorPointForward validator;
    public final p_2 openAt;
    public final int firstDayOfWeek;

    public b_2(p_2 start, p_2 end, DateValidatorPointForward validator, p_2 openAt, int firstDayOfWeek) {
        this.start = start;
        this.end = end;
        this.validator = validator;
        this.openAt = openAt;
        this.firstDayOfWeek = firstDayOfWeek;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.start, 0);
        parcel.writeParcelable(this.end, 0);
        parcel.writeParcelable(this.openAt, 0);
        parcel.writeParcelable(this.validator, 0);
        parcel.writeInt(this.firstDayOfWeek);
    }
}
