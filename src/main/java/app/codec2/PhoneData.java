package app.codec2;

// Phone number decoded from a barcode, with its type (home, work, ...).
public final class PhoneData {
    public String number;
    public int type;
}
