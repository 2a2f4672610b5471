package formatting;

// The message helpers of text.StringFormat, under the name the codec checks import.
public final class StringFormat {
    private StringFormat() {
    }

    public static StringBuilder builderWith(int value, String prefix, String suffix) {
        return text.StringFormat.builderWith(value, prefix, suffix);
    }

    public static String messageWith(int value, String message) {
        return text.StringFormat.messageWith(value, message);
    }
}
