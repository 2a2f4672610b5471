/*
 * Moves an e-mail value across an Android Parcel as an int type followed by three strings. CREATOR
 * reads them back in the order writeToParcel writes them.
 */
package app.codec2;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.AbstractParcel;

// An e-mail value of a barcode parcel (tag 8, and a contact's e-mails): type, address, subject, body.
public final class EmailInfo extends AbstractParcel {
    public static final Parcelable.Creator<EmailInfo> CREATOR = new Parcelable.Creator<EmailInfo>() {
        @Override
        public EmailInfo createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so these reads take type, address, subject
            // and body in the order they were written. Reordering either side would silently swap
            // fields.
            return new EmailInfo(in.readInt(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public EmailInfo[] newArray(int size) {
            return new EmailInfo[size];
        }
    };

    public final int type;
    public final String address;
    public final String subject;
    public final String body;

    public EmailInfo(int type, String address, String subject, String body) {
        this.type = type;
        this.address = address;
        this.subject = subject;
        this.body = body;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(type);
        parcel.writeString(address);
        parcel.writeString(subject);
        parcel.writeString(body);
    }
}
