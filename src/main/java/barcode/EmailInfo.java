package barcode;

// An e-mail value: type, address, subject and body.
public final class EmailInfo extends LinkInfo {
    public EmailInfo(int type, String address, String subject, String body) {
        super(address, subject, false);
        this.type = type;
        this.body = body;
    }
}
