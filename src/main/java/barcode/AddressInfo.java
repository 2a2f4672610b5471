package barcode;

/**
 * A typed contact entry: with three texts an e-mail (address, subject, body); with lines a postal
 * address.
 */
public final class AddressInfo extends Email {
    public AddressInfo(int type, String address, String subject, String body) {
        super(type, address, subject, body);
    }

    public AddressInfo(int type, String[] addressLines) {
        super(type, null, null, null);
        this.addressLines = addressLines;
    }
}
