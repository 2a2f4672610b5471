package app.codec2;

import formatting.StringFormat;
import ranges.IntRange;

public abstract class RadixChecks {
    public static void checkRadix(int radix) {
        // The accepted range is 2 to 36 inclusive, matching ten digits plus 26 letters.
        if (2 > radix || radix >= 37) {
            throw new IllegalArgumentException(StringFormat.builderWith(radix, "radix ", " was not in valid range ")
                    .append(new IntRange(2, 36, 1)).toString());
        }
    }
}
