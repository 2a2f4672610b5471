package android.sdk;

/**
 * Reads {@code Build.VERSION.SDK_INT} reflectively; {@code null} when it is
 * unavailable or not positive.
 */
public abstract class SdkVersion {

    public static final Integer sdkInt;

    static {

        var temp = (Integer) null;

        try {

            // Looked up by name so this class loads even where the Android class is absent.
            var type = Class.forName("android.os.Build$VERSION");

            var field = type.getField("SDK_INT");

            // Static field, so no instance is passed.
            var value = field.get(null);

            if (value instanceof Integer) {

                temp = (Integer) value;
            }
        } catch (Throwable error) {

            temp = null;
        }

        // Zero or negative counts as unknown, so callers see null rather than a bogus level.
        sdkInt = temp != null && temp > 0 ? temp : null;
    }
}
