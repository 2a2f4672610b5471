/*
 * Gives a CompactHashMap set views whose size, contains, remove and clear read and change the map
 * itself. When delegate() is non-null, iteration uses the delegate's own collections; otherwise
 * EntryIterator walks the map's key and value arrays. Entry views compare both key and value, so
 * an entry holding a stale value is neither contained nor removed.
 */
package app.codec2;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

// Live view of a CompactHashMap: kind 1 is the key set, kind 0 the entry set.
public final class KeySetView extends AbstractSet {
    public final CompactHashMap map;
    public final int kind;

    public KeySetView(CompactHashMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public int size() {
        return this.map.size();
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean contains(Object o) {
        if (this.kind == 1) {
            return this.map.containsKey(o);
        }
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) o;
        Object key = entry.getKey();
        // containsKey is checked first so a missing key is not confused with a key mapped to null.
        // An entry (k, null) matches only when k is present with a null value.
        return this.map.containsKey(key) && Objects.equals(this.map.get(key), entry.getValue());
    }

    @Override
    public boolean remove(Object o) {
        if (!contains(o)) {
            return false;
        }
        // contains has already checked the key, and the value too for entries, so the key alone is
        // enough to remove.
        this.map.remove(this.kind == 1 ? o : ((Map.Entry) o).getKey());
        return true;
    }

    @Override
    public Iterator iterator() {
        Map<Object, Object> delegate = this.map.delegate();
        if (delegate != null) {
            return this.kind == 1 ? delegate.keySet().iterator() : delegate.entrySet().iterator();
        }
        return new EntryIterator(this.map, this.kind);
    }

    // Walks the dense entry arrays; removing an entry moves the last one into its slot, so the
    // same index is visited again after a removal.
    static final class EntryIterator implements Iterator {
        private final CompactHashMap map;
        private final int kind;
        private int index;
        private Object lastKey = CompactHashMap.NOT_FOUND;

        EntryIterator(CompactHashMap map, int kind) {
            this.map = map;
            this.kind = kind;
        }

        @Override
        public boolean hasNext() {
            return this.index < this.map.size();
        }

        @Override
        public Object next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            int i = this.index++;
            this.lastKey = this.map.getKeys()[i];
            // Kind 2 yields values. Other kinds besides 1 yield a new SimpleEntry copy, so calling
            // setValue on it does not change the map.
            switch (this.kind) {
                case 1:
                    return this.lastKey;
                case 2:
                    return this.map.getValues()[i];
                default:
                    return new AbstractMap.SimpleEntry<>(this.lastKey, this.map.getValues()[i]);
            }
        }

        @Override
        public void remove() {
            if (this.lastKey == CompactHashMap.NOT_FOUND) {
                throw new IllegalStateException();
            }
            this.map.remove(this.lastKey);
            // Resetting lastKey makes a second remove without an intervening next() throw
            // IllegalStateException.
            this.lastKey = CompactHashMap.NOT_FOUND;
            this.index--;
        }
    }
}
