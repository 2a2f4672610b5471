package barcode;

// A phone number and its type.
public class Phone {
    public String number;
    public int type;

    public Phone(String number, int type) {
        this.number = number;
        this.type = type;
    }
}
