/*
 * writeToParcel writes the parent state first and then the Integer through writeValue, which also
 * accepts null. The Parcel constructor shown reads only the parent state, so value is still null
 * after it.
 */
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import parcel.MultiParcelCreator;

// Saved view state holding one Integer after the parent state (MultiParcelCreator kind 12).
public final class IntegerParcel extends AbsSavedState {
    public static final Parcelable.Creator<IntegerParcel> CREATOR = new MultiParcelCreator(12);
    public Integer value;

    public IntegerParcel(Parcel parcel) {
        super(parcel, IntegerParcel.class.getClassLoader());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeValue(this.value);
    }
}
