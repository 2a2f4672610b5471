package activityresult;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.MultiParcelCreator;

// An activity result: the result code and the optional data intent (MultiParcelCreator kind 21).
public final class ActivityResultParcel implements Parcelable {
    public static final Parcelable.Creator<ActivityResultParcel> CREATOR = new MultiParcelCreator(21);
    public final Intent data;
    public final int resultCode;

    public ActivityResultParcel(Intent intent, int i) {
        this.data = intent;
        this.resultCode = i;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.resultCode);
        // A marker int tells the reader whether an intent follows.
        parcel.writeInt(this.data == null ? 0 : 1);
        if (this.data != null) {
            this.data.writeToParcel(parcel, i);
        }
    }
}
