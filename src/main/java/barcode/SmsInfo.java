package barcode;

// An SMS: message and phone number, with its status.
public class SmsInfo extends LinkInfo {
    public String message;
    public String phoneNumber;
    public int status;

    public SmsInfo(String message, String phoneNumber, int status) {
        super(message, phoneNumber, false);
        this.message = message;
        this.phoneNumber = phoneNumber;
        this.status = status;
    }
}
