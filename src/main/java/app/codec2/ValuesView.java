/*
 * Collection view over a CompactHashMap's values: size and clear go straight to the map, so the
 * view follows later changes to it. Iteration uses the values of the map's delegate when
 * delegate() returns one, and otherwise a KeySetView.EntryIterator over the map itself.
 */
package app.codec2;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

// Live view of the values of a CompactHashMap.
public final class ValuesView extends AbstractCollection {
    public final CompactHashMap map;
    public final int kind;

    public ValuesView(CompactHashMap map, int kind) {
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
    public Iterator iterator() {
        Map<Object, Object> delegate = this.map.delegate();
        if (delegate != null) {
            return delegate.values().iterator();
        }
        return new KeySetView.EntryIterator(this.map, 2);
    }
}
