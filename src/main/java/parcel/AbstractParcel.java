/*
 * Fixes describeContents at 0 for every subclass, which cannot override it.
 */
package parcel;

import android.os.Parcelable;

public abstract class AbstractParcel implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
