/*
 * Places an int in text. builderWith and concat give prefix, value, suffix, so "n=", 5, ";" gives
 * "n=5;". messageWith appends the value to the message.
 */
package text;

public final class StringFormat {
    public static StringBuilder builderWith(int value, String prefix, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static String messageWith(int value, String message) {
        return message + value;
    }

    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
