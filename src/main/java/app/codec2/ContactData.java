package app.codec2;

// Contact card decoded from a barcode.
public final class ContactData {
    public NameData name;
    public String organization;
    public String title;
    public PhoneData[] phones;
    public AddressData[] addresses;
    public String[] phoneNumbers;
    public EmailData[] emails;
}
