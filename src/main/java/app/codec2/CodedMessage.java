/*
 * Parcelable holding an int code together with a name and a message. writeToParcel puts name at
 * tag 1, message at tag 2 and code at tag 3, which differs from the constructor's code, name,
 * message argument order.
 */
package app.codec2;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.AbstractParcel;

public final class CodedMessage extends AbstractParcel {
    public static final Parcelable.Creator<CodedMessage> CREATOR = new ParcelCreator(26);

    public CodedMessage(int code, String name, String message) {
        this.name = name;
        this.message = message;
        this.code = code;
    }

    public final int code;
    public final String message;
    public final String name;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.name);
        ParcelWriter.writeString(parcel, 2, this.message);
        // The code goes last, behind a tag 3 header of size 4 that matches the int written next.
        ParcelWriter.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(this.code);
        ParcelWriter.endHeader(parcel, header);
    }
}
