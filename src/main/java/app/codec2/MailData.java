package app.codec2;

// E-mail message decoded from a barcode.
public final class MailData {
    public String address;
    public String subject;
}
