package app.codec2;

// Date-time of a calendar entry, kept as its raw string.
public final class DateTimeData {
    public String dateTimeString;
}
