package app.codec2;

// One decoded barcode: raw and display value, format, corner points and the structured value of its type.
public final class BarcodeData {
    public int format;
    public int valueType;
    public String rawValue;
    public String displayValue;
    public byte[] rawBytes;
    public android.graphics.Point[] cornerPoints;
    public AddressData address;
    public PhoneData phone;
    public UrlData url;
    public GeoData geoPoint;
    public EventData calendarEvent;
    public CalendarData calendarInfo;
    public MailData email;
    public SmsData sms;
    public ContactData contactInfo;
}
