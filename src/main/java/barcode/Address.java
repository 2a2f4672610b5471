package barcode;

// A postal address of a contact: its type and its lines.
public class Address {
    public int type;
    public String[] addressLines;

    public Address(int type, String[] addressLines) {
        this.type = type;
        this.addressLines = addressLines;
    }
}
