/*
 * Rejects any radix outside Character.MIN_RADIX to Character.MAX_RADIX, that is 2 to 36, by
 * throwing an IllegalArgumentException whose message names the radix and the valid range.
 */
package app.codec2;

import formatting.StringFormat;
import ranges.IntRange;

public abstract class RadixChecks {
    public static void checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException(StringFormat.builderWith(radix, "radix ", " was not in valid range ")
                    .append(new IntRange(Character.MIN_RADIX, Character.MAX_RADIX, 1)).toString());
        }
    }
}
