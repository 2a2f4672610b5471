package app.codec2;

// Postal address decoded from a barcode: address type and up to three lines.
public final class AddressData {
    public int type;
    public String line1;
    public String line2;
    public String line3;
}
