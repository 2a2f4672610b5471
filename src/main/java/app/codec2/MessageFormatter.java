/*
 * Builds a message by replacing each %s in the template with the next argument, rendered through
 * lenientToString. Arguments left over after the last %s are appended in square brackets, and any
 * surplus %s is kept as literal text.
 */
package app.codec2;

import java.util.logging.Level;
import java.util.logging.Logger;
import scanner.tasks.ProtoRegistry;

public abstract class MessageFormatter {
    public static String lenientFormat(String template, Object... args) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            // Overwrites the caller's array elements in place with their string forms; null
            // becomes the text null.
            args[i] = arg == null ? "null" : lenientToString(arg);
        }

        // Reserves 16 characters per argument as a sizing guess.
        StringBuilder sb = new StringBuilder(template.length() + 16 * args.length);
        int templateStart = 0;
        int argIndex = 0;
        for (; argIndex < args.length; argIndex++) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }

            sb.append(template, templateStart, placeholderStart);
            sb.append(args[argIndex]);
            templateStart = placeholderStart + 2;
        }

        sb.append(template, templateStart, template.length());
        // Example: template a%s with arguments 1 and 2 gives a1 [2].
        if (argIndex < args.length) {
            sb.append(" [");
            sb.append(args[argIndex++]);
            for (; argIndex < args.length; argIndex++) {
                sb.append(", ");
                sb.append(args[argIndex]);
            }
            sb.append(']');
        }

        return sb.toString();
    }

    private static String lenientToString(Object o) {
        try {
            return o.toString();
        } catch (Exception e) {
            // When toString throws, this builds class name, @ and hex identity hash, logs a
            // warning with the exception, and returns text naming the exception class, so one bad
            // argument does not fail the whole format.
            String objectToString = ProtoRegistry.join(o.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(o)));
            Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(String.valueOf(objectToString)), e);
            return "<" + objectToString + " threw " + e.getClass().getName() + ">";
        }
    }
}
