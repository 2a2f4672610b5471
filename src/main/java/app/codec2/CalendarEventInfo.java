/*
 * Parcelable calendar event with five text fields, plus start and end times held as raw strings.
 * writeToParcel emits seven strings in a fixed order, and the CREATOR reads them back in that same
 * order, turning the last two into DateTime objects.
 */
package app.codec2;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.AbstractParcel;

// A calendar event of a barcode parcel (tag 14); start and end are raw date-time texts.
public final class CalendarEventInfo extends AbstractParcel {
    public static final Parcelable.Creator<CalendarEventInfo> CREATOR = new Parcelable.Creator<CalendarEventInfo>() {
        @Override
        public CalendarEventInfo createFromParcel(Parcel in) {
            // Java evaluates these arguments left to right, so the reads match the write order:
            // summary, description, location, organizer, status, start, end.
            return new CalendarEventInfo(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                    DateTime.read(in), DateTime.read(in));
        }

        @Override
        public CalendarEventInfo[] newArray(int size) {
            return new CalendarEventInfo[size];
        }
    };

    public final String summary;
    public final String description;
    public final String location;
    public final String organizer;
    public final String status;
    public final DateTime start;
    public final DateTime end;

    public CalendarEventInfo(String summary, String description, String location, String organizer, String status,
            DateTime start, DateTime end) {
        this.summary = summary;
        this.description = description;
        this.location = location;
        this.organizer = organizer;
        this.status = status;
        this.start = start;
        this.end = end;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(summary);
        parcel.writeString(description);
        parcel.writeString(location);
        parcel.writeString(organizer);
        parcel.writeString(status);
        // A missing start or end is written as a null string. DateTime.read turns it back into a
        // null DateTime, so the absence survives the round trip.
        parcel.writeString(start != null ? start.rawValue : null);
        parcel.writeString(end != null ? end.rawValue : null);
    }

    // An event date-time as its raw text.
    public static final class DateTime {
        public final String rawValue;

        public DateTime(String rawValue) {
            this.rawValue = rawValue;
        }

        /**
         * Reads one string and wraps it only when it is non-null.
         */
        static DateTime read(Parcel in) {
            String raw = in.readString();
            return raw != null ? new DateTime(raw) : null;
        }
    }
}
