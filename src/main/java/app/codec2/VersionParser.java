/*
 * Parses strings of the form major.minor.patch, with an optional -description, into a Version, and
 * returns null for null, empty or non-matching input.
 */
package app.codec2;

import runtime.Checks;
import text.Strings;
import version.Version;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class VersionParser {
    public static Version parseVersion(String input) {
        if ((input != null) && (!Strings.isEmpty(input))) {
            // The minor and patch groups are required by this pattern, so 1.2 fails, while
            // 1.2.3-beta gives 1, 2, 3 and beta.
            Pattern pattern = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?");
            Matcher matcher = pattern.matcher(input);
            if (matcher.matches()) {
                String major = matcher.group(1);
                if (major != null) {
                    // Digits beyond the int range make Integer.parseInt throw
                    // NumberFormatException instead of returning null.
                    int majorInt = Integer.parseInt(major);
                    String minor = matcher.group(2);
                    if (minor != null) {
                        int minorInt = Integer.parseInt(minor);
                        String patch = matcher.group(3);
                        if (patch != null) {
                            int patchInt = Integer.parseInt(patch);
                            // A missing suffix gives an empty description rather than null, so the
                            // null check on the next line passes.
                            String description = matcher.group(4) == null ? "" : matcher.group(4);
                            Checks.checkNotNull(description, "description");
                            return new Version(majorInt, minorInt, patchInt, description);
                        }
                    }
                }
            }
        }
        return null;
    }
}
