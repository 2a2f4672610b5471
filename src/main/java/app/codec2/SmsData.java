package app.codec2;

// SMS decoded from a barcode.
public final class SmsData {
    public String message;
    public String number;
    public int status;
}
