/*
 * entryOrEmpty returns the shared empty result when the entry's key equals the given key and the
 * entry otherwise. findEntry returns the entry on a match and null otherwise. Both reject a null
 * key, and entry must be non-null.
 */
package app.codec2;

import app.lang.Checks;
import app.scan.model.EmptyEntry;
import app.scan.model.EntryResult;
import app.scan.model.Key;
import app.scan.model.KeyedEntry;

public abstract class EntryUtil {

    public static EntryResult entryOrEmpty(final KeyedEntry entry, final Key anyKey) {
        Checks.checkNotNull(anyKey, "key");
        if(Checks.areEqual(entry.getKey(), anyKey)) {
            return EmptyEntry.INSTANCE;
        }
        return entry;
    }

    public static KeyedEntry findEntry(final KeyedEntry entry, final Key key) {
        Checks.checkNotNull(key, "key");
        if(Checks.areEqual(entry.getKey(), key)) {
            return entry;
        } else {
            return null;
        }
    }
}
