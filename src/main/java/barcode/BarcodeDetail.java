/*
 * One mutable class covers three barcode value shapes, chosen by constructor: name parts, calendar
 * dates, or a contact record. Fields a constructor does not set stay null or 0. It inherits the
 * name-part fields from PersonName and the event fields from EventDetails, and StructuredInfo
 * fills the same fields through the protected constructor.
 */
package barcode;

import java.util.List;

/**
 * A structured barcode value; kind 2 is a person's name, kind 0 calendar info, and the seven-part
 * constructor a contact (name, organization, title, phones, e-mails, urls, addresses).
 */
public class BarcodeDetail extends EventDetails {
    public int kind;
    public Object name;
    public String organization;
    public String title;
    public List phones;
    public List emails;
    public List urls;
    public List addresses;
    public String startDt;
    public String endDt;
    public String dateTime;
    public String attendees;

    protected BarcodeDetail() {
    }

    public BarcodeDetail(String first, String middle, String last, String prefix, String suffix,
            String pronunciation, String alternatePronunciation, int kind) {
        this.kind = kind;
        this.first = first;
        this.middle = middle;
        this.last = last;
        this.prefix = prefix;
        this.suffix = suffix;
        this.pronunciation = pronunciation;
        // formattedName is derived rather than passed in. For example, prefix "Dr", first "Ana"
        // and other parts null give "Dr Ana".
        this.formattedName = join(prefix, first, middle, last, suffix);
    }

    public BarcodeDetail(String startDt, String endDt, String dateTime, String location, String attendees,
            TaggedString start, TaggedString end, int kind) {
        this.kind = kind;
        this.startDt = startDt;
        this.endDt = endDt;
        this.dateTime = dateTime;
        this.location = location;
        this.attendees = attendees;
        this.start = start;
        // start and end are TaggedString values, a CalendarDateTime subtype, stored in the
        // inherited fields.
        this.end = end;
    }

    public BarcodeDetail(BarcodeDetail name, String organization, String title, List<? extends Phone> phones,
            List<? extends Email> emails, List<String> urls, List<? extends Address> addresses) {
        // The name detail is stored in a plain Object field, so readers must cast it back.
        this.name = name;
        this.organization = organization;
        this.title = title;
        this.phones = phones;
        this.emails = emails;
        this.urls = urls;
        this.addresses = addresses;
    }

    // Non-null parts joined by single spaces; null when there are none.
    static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            // Empty strings are skipped like nulls, so no double spaces appear. For example, ("",
            // "Ana", null, "Li") gives "Ana Li".
            if (part != null && !part.isEmpty()) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(part);
            }
        }
        // Returning null rather than an empty string lets callers tell that the name is absent.
        return sb.length() == 0 ? null : sb.toString();
    }
}
