package barcode;

// Two texts read as an SMS (message, number) or as a URL bookmark (title, url).
public final class TextPair extends SmsInfo {
    public TextPair(String first, String second, boolean typed) {
        super(first, second, 0);
    }
}
