package barcode;

// A phone value: number and type.
public final class PhoneInfo extends Phone {
    public PhoneInfo(String number, int type) {
        super(number, type);
    }
}
