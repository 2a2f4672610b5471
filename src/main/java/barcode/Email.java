package barcode;

// An e-mail: type, address, subject and body. Shares the type field of Address.
public class Email extends Address {
    public String address;
    public String subject;
    public String body;

    public Email(int type, String address, String subject, String body) {
        super(type, null);
        this.address = address;
        this.subject = subject;
        this.body = body;
    }
}
