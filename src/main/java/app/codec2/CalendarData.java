package app.codec2;

// Calendar entry decoded from a barcode.
public final class CalendarData {
    public DateTimeData start;
    public DateTimeData end;
    public String location;
    public String attendees;
    public String startDt;
    public String endDt;
    public String dateTime;
}
