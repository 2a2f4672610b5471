/*
 * Plain mutable holder of fourteen calendar-event strings. Dates and times stay unparsed, and
 * unset fields are null.
 */
package app.codec2;

// Calendar event decoded from a barcode.
public final class EventData {
    public String summary;
    public String description;
    public String location;
    public String organizer;
    public String status;
    public String startDate;
    public String startTime;
    public String endDate;
    public String endTime;
    public String timeZone;
    public String recurrence;
    public String category;
    public String url;
    public String notes;
}
