package barcode;

// A calendar date-time, kept as the raw text of the barcode.
public class CalendarDateTime {
    public final String rawValue;

    public CalendarDateTime(String rawValue) {
        this.rawValue = rawValue;
    }
}
