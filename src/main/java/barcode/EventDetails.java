/*
 * Calendar event fields built on top of PersonName. The public constructor stores the text fields
 * and turns separate date and time texts into start and end values.
 */
package barcode;

// A calendar event; start and end join the date and time texts.
public class EventDetails extends PersonName {
    public String summary;
    public String description;
    public String location;
    public String organizer;
    public String status;
    public CalendarDateTime start;
    public CalendarDateTime end;

    /**
     * Lets subclasses fill the fields themselves.
     */
    protected EventDetails() {
    }

    public EventDetails(String summary, String description, String location, String organizer, String status,
            String startDate, String startTime, String endDate, String endTime, String timeZone, String recurrence,
            String category, String url, String notes) {
        this.summary = summary;
        this.description = description;
        this.location = location;
        this.organizer = organizer;
        this.status = status;
        this.start = dateTime(startDate, startTime);
        this.end = dateTime(endDate, endTime);
    }

    /**
     * No date means no value, and a time without a date is dropped. With both, they join with T:
     * date "d" with time "t" gives "dTt", and with no time just "d".
     */
    private static CalendarDateTime dateTime(String date, String time) {
        if (date == null) {
            return null;
        }
        return new CalendarDateTime(time == null ? date : date + "T" + time);
    }
}
