/*
 * Singleton empty set; the private constructor keeps INSTANCE the only one, so identity comparison
 * works.
 */
package app.scan.model;

// The set with no entries.
public final class EmptyEntry implements EntryResult {
    public static final EmptyEntry INSTANCE = new EmptyEntry();

    private EmptyEntry() {
    }

    @Override
    public String toString() {
        return "EmptyEntry";
    }
}
