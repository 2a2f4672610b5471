package barcode;

// A date-time text with a tag (always 0 here).
public final class TaggedString extends CalendarDateTime {
    public final int tag;

    public TaggedString(String value, int tag) {
        super(value);
        this.tag = tag;
    }
}
