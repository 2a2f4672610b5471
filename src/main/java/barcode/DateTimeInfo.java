package barcode;

// A date-time text with a tag (always 0 here).
public final class DateTimeInfo extends CalendarDateTime {
    public final int tag;

    public DateTimeInfo(String rawValue, int tag) {
        super(rawValue);
        this.tag = tag;
    }
}
