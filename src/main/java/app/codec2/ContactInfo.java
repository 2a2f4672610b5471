/*
 * Parcelable contact from a barcode, with a hand-written layout that the CREATOR mirrors step by
 * step. The nested values are flattened: the name becomes one string array behind a presence flag,
 * and each address becomes its type plus a line array behind a count. Phones and e-mails go
 * through their own Parcelable creators. Every read must follow the write order exactly, or all
 * later fields are misread.
 */
package app.codec2;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.AbstractParcel;

// A contact of a barcode parcel (tag 7): name, organization, title, phones, e-mails, urls, addresses.
public final class ContactInfo extends AbstractParcel {
    public static final Parcelable.Creator<ContactInfo> CREATOR = new Parcelable.Creator<ContactInfo>() {
        @Override
        public ContactInfo createFromParcel(Parcel in) {
            Name name = null;
            // Flag 1 from writeToParcel means a seven-entry name array follows; 0 means there is
            // no name and no array.
            if (in.readInt() != 0) {
                String[] n = in.createStringArray();
                // The indexes follow the write order: formatted name, pronunciation, prefix,
                // first, middle, last, suffix. An array shorter than seven entries would throw
                // here.
                name = new Name(n[0], n[1], n[2], n[3], n[4], n[5], n[6]);
            }
            String organization = in.readString();
            String title = in.readString();
            PhoneInfo[] phones = in.createTypedArray(PhoneInfo.CREATOR);
            EmailInfo[] emails = in.createTypedArray(EmailInfo.CREATOR);
            String[] urls = in.createStringArray();
            // A count of -1 marks a null address array and 0 yields an empty array. For a count of
            // 2, the loop reads two type-and-lines pairs.
            int count = in.readInt();
            PostalAddress[] addresses = null;
            if (count >= 0) {
                addresses = new PostalAddress[count];
                for (int k = 0; k < count; k++) {
                    addresses[k] = new PostalAddress(in.readInt(), in.createStringArray());
                }
            }
            return new ContactInfo(name, organization, title, phones, emails, urls, addresses);
        }

        @Override
        public ContactInfo[] newArray(int size) {
            return new ContactInfo[size];
        }
    };

    public final Name name;
    public final String organization;
    public final String title;
    public final PhoneInfo[] phones;
    public final EmailInfo[] emails;
    public final String[] urls;
    public final PostalAddress[] addresses;

    public ContactInfo(Name name, String organization, String title, PhoneInfo[] phones, EmailInfo[] emails,
            String[] urls, PostalAddress[] addresses) {
        this.name = name;
        this.organization = organization;
        this.title = title;
        this.phones = phones;
        this.emails = emails;
        this.urls = urls;
        this.addresses = addresses;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(name != null ? 1 : 0);
        if (name != null) {
            // The array order here defines the indexes the reader uses.
            parcel.writeStringArray(new String[] {name.formattedName, name.pronunciation, name.prefix, name.first,
                    name.middle, name.last, name.suffix});
        }
        parcel.writeString(organization);
        parcel.writeString(title);
        // writeTypedArray pairs with createTypedArray in the reader, which rebuilds each element
        // through that element class's CREATOR.
        parcel.writeTypedArray(phones, i);
        parcel.writeTypedArray(emails, i);
        parcel.writeStringArray(urls);
        // Writing -1 for null lets the reader tell a null array from an empty one.
        parcel.writeInt(addresses != null ? addresses.length : -1);
        if (addresses != null) {
            for (PostalAddress address : addresses) {
                parcel.writeInt(address.type);
                parcel.writeStringArray(address.addressLines);
            }
        }
    }

    // A contact's name parts.
    public static final class Name {
        public final String formattedName;
        public final String pronunciation;
        public final String prefix;
        public final String first;
        public final String middle;
        public final String last;
        public final String suffix;

        public Name(String formattedName, String pronunciation, String prefix, String first, String middle,
                String last, String suffix) {
            this.formattedName = formattedName;
            this.pronunciation = pronunciation;
            this.prefix = prefix;
            this.first = first;
            this.middle = middle;
            this.last = last;
            this.suffix = suffix;
        }
    }

    // A contact's postal address: type and lines.
    public static final class PostalAddress {
        public final int type;
        public final String[] addressLines;

        public PostalAddress(int type, String[] addressLines) {
            this.type = type;
            this.addressLines = addressLines;
        }
    }
}
