package app.codec2;

public abstract class StringInterleaver {
    public static String interleave(String str, String str2) {
        // str must have the same length as str2 or be exactly one longer.
        int length = str.length() - str2.length();
        if (length < 0 || length > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder sb = new StringBuilder(str.length() + str2.length());
        // For example, "abc" and "xy" give "axbyc".
        for (int index = 0; index < str.length(); index++) {
            sb.append(str.charAt(index));
            if (str2.length() > index) {
                sb.append(str2.charAt(index));
            }
        }
        return sb.toString();
    }
}
