package markers;

import barcode.TaggedString;

// Marker values stored in place of real ones; compared by identity only.
public final class Symbols {
    // Stands for a null value in cells that cannot hold null.
    public static final TaggedString NULL = new TaggedString("NULL", 0);
}
