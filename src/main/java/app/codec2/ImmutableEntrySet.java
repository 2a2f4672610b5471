/*
 * Presents the key/value pairs of a BaseImmutableMap as a read-only set, with entries stored flat
 * in one array as key, value, key, value. Membership is checked against the map. Iteration and
 * copying go through a MapEntryList view that is created on first use and then kept in asList.
 */
package app.codec2;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends BaseImmutableSet {

    /**
     * Keys sit at even indexes and each value at the next odd index, which is how MapEntryList
     * reads them.
     */
    public final transient Object[] entries;
    public final transient BaseImmutableMap map;
    /**
     * The constructor sets this to 1 whatever the length of entries, and MapEntryList uses it to
     * bound its indexes.
     */
    public final transient int size;

    public ImmutableEntrySet(BaseImmutableMap map, Object[] entries) {
        this.map = map;
        this.entries = entries;
        this.size = 1;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry with a null value never matches, and the map is looked up only by key, so a
            // match depends on the map's own get.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int copyIntoArray(Object[] output, int offset) {
        // Built on first use and stored in asList, so later calls reuse the same view.
        AbstractImmutableList asList = this.asList;
        if (asList == null) {
            asList = new MapEntryList(this);
            this.asList = asList;
        }
        return asList.copyIntoArray(output, offset);
    }

    @Override
    public final Iterator iterator() {
        AbstractImmutableList asList = this.asList;
        if (asList == null) {
            asList = new MapEntryList(this);
            this.asList = asList;
        }
        return asList.listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
