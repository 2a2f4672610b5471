/*
 * A list view that builds a fresh immutable entry for each index from the flat key/value array of
 * an ImmutableEntrySet.
 */
package app.codec2;

import java.util.AbstractMap;
import java.util.Objects;

public final class MapEntryList extends AbstractImmutableList {
  public final ImmutableEntrySet map;

  public MapEntryList(ImmutableEntrySet map) {
    this.map = map;
  }

  @Override
  public Object get(int index) {
    Indexes.checkIndex(index, map.size);
    // For index 1, get reads entries[2] as the key and entries[3] as the value; a null in either
    // slot throws NullPointerException.
    int offset = index * 2;
    return new AbstractMap.SimpleImmutableEntry<>(
        Objects.requireNonNull(map.entries[offset]),
        Objects.requireNonNull(map.entries[offset + 1]));
  }

  @Override
  public int size() {
    return map.size;
  }
}
