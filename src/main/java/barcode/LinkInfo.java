package barcode;

/**
 * A pair of texts: a URL bookmark (title, url) or an e-mail's address and subject. Both readings
 * are filled from the same two values.
 */
public class LinkInfo extends Email {
    public String title;
    public String url;

    public LinkInfo(String first, String second, boolean typed) {
        super(0, first, second, null);
        this.title = first;
        this.url = second;
    }
}
