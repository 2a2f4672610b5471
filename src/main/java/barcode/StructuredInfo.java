/*
 * Parcel-side form of BarcodeDetail. Its first two constructors copy values straight into the
 * inherited fields, while the contact constructor delegates to BarcodeDetail.
 */
package barcode;

import java.util.List;

/**
 * The structured value read from a barcode parcel: kind 2 a person's name, kind 0 a calendar event,
 * and the seven-part constructor a contact.
 */
public final class StructuredInfo extends BarcodeDetail {
    public StructuredInfo(String formattedName, String pronunciation, String prefix, String first, String middle,
            String last, String suffix, int kind) {
        this.kind = kind;
        // Unlike BarcodeDetail's name constructor, formattedName is taken as given rather than
        // joined from the parts.
        this.formattedName = formattedName;
        this.pronunciation = pronunciation;
        this.prefix = prefix;
        this.first = first;
        this.middle = middle;
        this.last = last;
        this.suffix = suffix;
    }

    public StructuredInfo(String summary, String description, String location, String organizer, String status,
            DateTimeInfo start, DateTimeInfo end, int kind) {
        this.kind = kind;
        this.summary = summary;
        this.description = description;
        this.location = location;
        this.organizer = organizer;
        this.status = status;
        // Calendar start and end arrive as DateTimeInfo values and are stored in the inherited
        // CalendarDateTime fields.
        this.start = start;
        this.end = end;
    }

    public StructuredInfo(StructuredInfo name, String organization, String title, List<PhoneInfo> phones,
            List<EmailInfo> emails, List<String> urls, List<AddressInfo> addresses) {
        // The contact's name is itself a StructuredInfo, kept in the Object-typed name field.
        super(name, organization, title, phones, emails, urls, addresses);
    }
}
