/*
 * Hash map that stores entries densely in three parallel arrays indexed by entry position, plus a
 * bucket table of 1-based entry numbers in which 0 means an empty bucket. Each links slot packs
 * the key's hash bits above the mask together with the next entry number of its chain below the
 * mask. The first put allocates the arrays from the expected size kept in metadata. Growth
 * rebuilds the table. A chain of nine or more entries turns the map into a LinkedHashMap held in
 * table, to which get, put, remove, clear, size and the contains checks then forward. Removal
 * moves the last entry into the freed slot, so entries always fill [0, size).
 */
package app.codec2;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class CompactHashMap extends AbstractMap<Object, Object> implements Serializable {
  /**
   * removeInternal returns this sentinel for an absent key, so a stored null value can be told
   * apart from a miss. remove maps it back to null.
   */
  public static final Object NOT_FOUND = new Object();

  /**
   * Low 5 bits: log2 of the hash table size; higher bits: a modification count. Before the arrays
   * are allocated it holds the expected size.
   */
  public transient int metadata;

  /** The hash table (a byte[], short[] or int[]), or the delegate map once a bucket grows too long. */
  public transient Object table;

  /** Per entry: the hash prefix and the next pointer in the chained hash table. */
  public transient int[] links;

  /** The keys of the entries in the map, in the range of [0, size()). */
  public transient Object[] keys;

  /** The values of the entries in the map, in the range of [0, size()). */
  public transient Object[] values;

  /** The number of entries in the map. */
  public transient int elementCount;

  /**
   * Constructs a new empty instance of {@code CompactHashMap}.
   */
  public CompactHashMap() {
    // metadata starts as the expected size 12. The first put then calls init(12), which gives 16
    // buckets, mask 15, and arrays of 12 entries.
    metadata = Math.min(Math.max(12, 1), 1073741823);
  }

  /**
   * These accessors throw NullPointerException before the first put allocates the arrays and after
   * put releases them on switching to the delegate.
   */
  public final int[] getLinks() {
    return Objects.requireNonNull(links);
  }

  public final Object[] getKeys() {
    return Objects.requireNonNull(keys);
  }

  public final Object[] getValues() {
    return Objects.requireNonNull(values);
  }

  @Override
  public final boolean isEmpty() { return size() == 0; }

  /**
   * Stays true until the first put, and becomes true again after clear on a delegated map.
   */
  public final boolean isUninitialized() {
    return table == null;
  }

  public final int mask() {
    // For example, low bits of 4 give (1 << 4) - 1 = 15.
    return (1 << (metadata & 0x1f)) - 1;
  }

  /**
   * removeInternal calls this before decrementing elementCount, so size() - 1 is still the index
   * of the last live entry.
   */
  public final void removeEntry(int entryIndex, int mask) {
    Object table = Objects.requireNonNull(this.table);
    int[] links = getLinks();
    Object[] keys = getKeys();
    Object[] values = getValues();

    int lastEntryIndex = size() - 1;
    // When the removed entry is the last one, no pointer references a moved entry, so clearing its
    // slots is enough.
    if (entryIndex >= lastEntryIndex) {
      keys[entryIndex] = null;
      values[entryIndex] = null;
      links[entryIndex] = 0;
      return;
    }

    // Move the last entry into the freed slot
    Object intermediateKey = keys[entryIndex] = keys[lastEntryIndex];
    values[entryIndex] = values[lastEntryIndex];
    keys[lastEntryIndex] = null;
    values[lastEntryIndex] = null;
    links[entryIndex] = links[lastEntryIndex];
    links[lastEntryIndex] = 0;

    // Example: with five entries, removing index 1 copies entry 4 into slot 1. Whichever pointer
    // held entry number 5 must now hold 2, so the moved key's bucket is recomputed to find it.
    int intermediateKeyHash = HashingHelper.hashSpread(intermediateKey) & mask;
    int tableIndex =
        HashTableHelper.readEntry(intermediateKeyHash, table);

    int lastEntryNumber = lastEntryIndex + 1;
    // The moved entry headed its bucket, so the table slot itself is repointed.
    if (tableIndex == lastEntryNumber) {
      HashTableHelper.writeEntry(
          table, intermediateKeyHash, entryIndex + 1);
    } else {
      // Otherwise the chain is walked until the link whose low bits name the old last entry
      // number. Only those low bits are rewritten, which keeps that link's hash prefix.
      while (true) {
        int nextEntryNumber = links[tableIndex - 1];
        int nextEntryIndex = nextEntryNumber & mask;
        if (nextEntryIndex == lastEntryNumber) {
          links[tableIndex - 1] =
              (links[tableIndex - 1] & ~mask) | ((entryIndex + 1) & mask);
          break;
        }
        tableIndex = nextEntryIndex;
      }
    }
  }

  @Override
  public final boolean containsKey(Object key) {
    Map<Object, Object> delegate = delegate();
    if (delegate != null) {
      return delegate.containsKey(key);
    }
    return indexOf(key) != -1;
  }

  @Override
  public final boolean containsValue(Object value) {
    Map<Object, Object> delegate = delegate();
    if (delegate != null) {
      return delegate.containsValue(value);
    }
    // This is a linear scan over the dense entries, costing O(n).
    for (int entryIndex = 0; entryIndex < elementCount; entryIndex++) {
      if (NullSafeEquals.equal(value, getValues()[entryIndex])) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final Object get(Object key) {
    Map<Object, Object> delegate = delegate();
    if (delegate != null) {
      return delegate.get(key);
    }
    int index = indexOf(key);
    // Both an absent key and a stored null give null; containsKey tells the two cases apart.
    if (index == -1) {
      return null;
    }
    return getValues()[index];
  }

  /**
   * Returns the 0-based entry index or -1. Stored hash prefixes are compared first, so equals is
   * called only when the prefixes match.
   */
  public final int indexOf(Object key) {
    if (isUninitialized()) {
      return -1;
    }
    int hash = HashingHelper.hashSpread(key);
    int mask = mask();
    Object table = Objects.requireNonNull(this.table);
    int next = HashTableHelper.readEntry(hash & mask, table);
    if (next == 0) {
      return -1;
    }
    // These are the hash bits above the mask, in the same form that the links entries store them.
    int hashPrefix = hash & ~mask;
    do {
      int entryIndex = next - 1;
      int entry = getLinks()[entryIndex];
      if ((entry & ~mask) == hashPrefix
          && NullSafeEquals.equal(key, getKeys()[entryIndex])) {
        return entryIndex;
      }
      // The low bits hold the next entry number; 0 ends the chain.
      next = entry & mask;
    } while (next != 0);
    return -1;
  }

  @Override
  public final Object put(Object key, Object value) {
    // metadata supplies the expected size. A delegated map has a non-null table, so this step is
    // skipped for it.
    if (isUninitialized()) {
      init(metadata);
    }
    Map<Object, Object> delegate = delegate();
    if (delegate != null) {
      return delegate.put(key, value);
    }
    int[] links = getLinks();
    Object[] keys = getKeys();
    Object[] values = getValues();

    int newEntryIndex = this.elementCount; // current size, and pointer to the entry to be appended
    int newSize = newEntryIndex + 1;
    int hash = HashingHelper.hashSpread(key);
    int mask = mask();
    int tableIndex = hash & mask;
    Object table = Objects.requireNonNull(this.table);
    int next = HashTableHelper.readEntry(tableIndex, table);
    if (next == 0) { // empty bucket
      // The bucket is empty, but the dense arrays would pass the mask, so the table grows:
      // fourfold while mask < 32, twofold after. Example: mask 15 and a 16th entry give 64 buckets
      // and mask 63. rebuildHashTable seeds the new entry's bucket itself.
      if (newSize > mask) {
        // Resize and add new entry
        mask =
            rebuildHashTable(
                mask, (mask + 1) * (mask < 32 ? 4 : 2), hash, newEntryIndex);
      } else {
        // The new entry becomes the bucket's only member; its 1-based number is newSize.
        HashTableHelper.writeEntry(table, tableIndex, newSize);
      }
    } else {
      int hashPrefix = hash & ~mask;
      int bucketLength = 0;

      // Iterate through the slot, look for key to see if it exists
      while (true) {
        int entryIndex = next - 1;
        int entry = links[entryIndex];
        if ((entry & ~mask) == hashPrefix
            && NullSafeEquals.equal(key, keys[entryIndex])) {
          // Replacing a value leaves the modification count in metadata unchanged.
          Object oldValue = values[entryIndex];
          values[entryIndex] = value;
          return oldValue;
        }
        int nextEntryIndex = entry & mask;
        // Counts how many chain entries have been walked for the nine-entry limit below.
        bucketLength++;
        if (nextEntryIndex == 0) {
          // we ran out of the slot, add new entry
          if (bucketLength >= 9) {
            // The bucket is too long: move all entries into a LinkedHashMap delegate.
            Map<Object, Object> newDelegate = new LinkedHashMap<>(mask() + 1,
                    1);

            if (!isEmpty()) {
              // Copy key & value from old table to the new map
              int i = 0;
              // Entries are copied in index order, so the delegate iterates in dense order, and
              // the new key is added last.
              do {
                newDelegate.put(keys[i], values[i]);
                i++;
              } while (i < elementCount);
            }
            // delegate() detects the switch purely from table now holding a Map. The arrays are
            // dropped.
            this.table = newDelegate;
            this.links = null;
            this.keys = null;
            this.values = null;
            // Adding 32 bumps the modification count and leaves the low 5 bits, the table size,
            // untouched.
            metadata += 32;
            return newDelegate.put(key, value);
          }

          if (newSize > mask) {
            // Resize and add new entry
            mask =
                rebuildHashTable(mask, (mask + 1) * (mask < 32 ? 4 : 2), hash, newEntryIndex);
          } else {
            // Appends the new entry number to the tail link and keeps the tail's own hash prefix.
            links[entryIndex] = (entry & ~mask) | (newSize & mask);
          }
          break;
        }
        next = nextEntryIndex;
      }
    }

    // The arrays must hold newEntryIndex before insertEntry writes there.
    resizeMeMaybe(newSize);
    insertEntry(newEntryIndex, key, value, hash, mask);
    this.elementCount = newSize;
    metadata += 32;
    return null;
  }

  private void insertEntry(
      int entryIndex, Object key, Object value, int hash, int mask) {
    // The new entry is a chain tail, so its next bits are 0. The prefix uses the current mask,
    // which may be the rebuilt one.
    getLinks()[entryIndex] = hash & ~mask;
    getKeys()[entryIndex] = key;
    getValues()[entryIndex] = value;
  }

  /**
   * Example: 12 slots grow to (12 + 6) | 1 = 19. The cap is 1073741823, and the != check skips the
   * copy when the cap leaves the size unchanged.
   */
  private void resizeMeMaybe(int newSize) {
    int entriesSize = getLinks().length;
    if (newSize > entriesSize) {
      // Grow by about 1.5x, rounded up to an odd size
      int newCapacity = Math.min(1073741823, entriesSize + Math.max(1, entriesSize >>> 1) | 1);
      if (newCapacity != entriesSize) {
        resizeEntries(newCapacity);
      }
    }
  }

  @Override
  public final Object remove(Object key) {
    Map<Object, Object> delegate = delegate();
    if (delegate != null) {
      return delegate.remove(key);
    }
    Object oldValue = removeInternal(key);
    return oldValue == NOT_FOUND ? null : oldValue;
  }

  public final Object removeInternal(Object key) {
    if (isUninitialized()) {
      return NOT_FOUND;
    }
    int mask = mask();
    Object table = Objects.requireNonNull(this.table);
    // This yields the 0-based index of the key's entry, or -1 when it is absent.
    int index =
        HashTableHelper.findEntry(
            key, null, mask, table, getLinks(), getKeys(), null);
    if (index == -1) {
      return NOT_FOUND;
    }
    Object value = getValues()[index];
    removeEntry(index, mask);
    // The decrement comes after removeEntry, which depends on the old size.
    elementCount--;
    metadata += 32;
    return value;
  }

  @Override
  public final void clear() {
    if (isUninitialized()) {
      return;
    }
    // The size is read before the delegate is cleared so it can become the next expected size.
    // Example: a delegated map with 20 entries gets metadata 20, with a floor of 3. Nulling table
    // makes the next put call init again.
    int size = size();
    metadata += 32;
    Map<Object, Object> delegate = delegate();
    if (delegate != null) {
      metadata = Math.min(Math.max(size, 3), 1073741823);
      delegate.clear();
      table = null;
      elementCount = 0;
      return;
    }
    // The arrays and the table stay allocated. References are nulled so they can be collected, and
    // the table and links are zeroed so every bucket reads empty.
    Arrays.fill(getKeys(), 0, elementCount, null);
    Arrays.fill(getValues(), 0, elementCount, null);
    Object table = Objects.requireNonNull(this.table);
    if (table instanceof byte[]) {
      Arrays.fill((byte[]) table, (byte) 0);
    } else if (table instanceof short[]) {
      Arrays.fill((short[]) table, (short) 0);
    } else {
      Arrays.fill((int[]) table, 0);
    }
    Arrays.fill(getLinks(), 0, elementCount, 0);
    elementCount = 0;
  }

  @Override
  public final int size() {
    Map<Object, Object> delegate = delegate();
    return delegate != null ? delegate.size() : elementCount;
  }

  public transient KeySetView keySetView;
      
  @Override
  public final Set<Object> keySet() {
    // Each view is created once and cached in a transient field, so after deserialization it is
    // rebuilt on first use.
    KeySetView result = keySetView;
    if (result == null) {
      result = new KeySetView(this, 1);
      keySetView = result;
    }
    return result;
  }
      
  public transient KeySetView entrySetView;
      
  @Override
  public final Set<Map.Entry<Object, Object>> entrySet() {
    KeySetView result = entrySetView;
    if (result == null) {
      result = new KeySetView(this, 0);
      entrySetView = result;
    }
    return result;
  }

  public transient ValuesView valuesView;

  @Override
  public final Collection<Object> values() {
    ValuesView result = valuesView;
    if (result == null) {
      result = new ValuesView(this, 1);
      valuesView = result;
    }
    return result;
  }
  /**
   * newCapacity must be a power of two, since newMask is newCapacity - 1. Each old chain entry is
   * pushed onto the head of its new bucket, and its link is rewritten with the new prefix and next
   * pointer. Returns the new mask.
   */
  public final int rebuildHashTable(int oldMask, int newCapacity, int targetHash, int targetEntryIndex) {
    Object newTable = HashTableHelper.allocateTable(newCapacity);
    int newMask = newCapacity - 1;

    // Handle targetEntryIndex
    if (targetEntryIndex != 0) {
      HashTableHelper.writeEntry(newTable, targetHash & newMask, targetEntryIndex + 1);
    }
    Object oldTable = Objects.requireNonNull(this.table);
    int[] oldEntries = getLinks();

    // Loop through old hash table
    for (int oldTableIndex = 0; oldTableIndex <= oldMask; oldTableIndex++) {
      int oldNext = HashTableHelper.readEntry(oldTableIndex, oldTable);
      while (oldNext != 0) {
        int entryIndex = oldNext - 1;
        int oldEntry = oldEntries[entryIndex];

        // rebuild old entry
        int hash = (oldEntry & ~oldMask) | oldTableIndex;

        int newTableIndex = hash & newMask;
        int newNext = HashTableHelper.readEntry(newTableIndex, newTable);
        HashTableHelper.writeEntry(newTable, newTableIndex, oldNext);
        // The old head of the new bucket becomes this entry's next, so the entry is prepended.
        oldEntries[entryIndex] = (hash & ~newMask) | (newNext & newMask);
        oldNext = oldEntry & oldMask;
      }
    }
    this.table = newTable;
    // Stores log2 of the capacity; for example, newMask 63 gives 32 - 26 = 6.
    metadata = ((32 - Integer.numberOfLeadingZeros(newMask)) & 0x1f) | (metadata & ~0x1f);
    return newMask;
  }

  private void resizeEntries(int newCapacity) {
    this.links = Arrays.copyOf(getLinks(), newCapacity);
    this.keys = Arrays.copyOf(getKeys(), newCapacity);
    this.values = Arrays.copyOf(getValues(), newCapacity);
  }

  private void init(int expectedSize) {
    // Calling init twice fails, because the table is then already set.
    Preconditions.checkState("Arrays already allocated", isUninitialized());

    // Power-of-two table size for expectedSize + 1 entries at load factor 1.0, at least 4
    int minEntries = Math.max(expectedSize + 1, 2);
    // Example: expectedSize 12 gives minEntries 13 and highest one bit 8, which is doubled to 16
    // buckets. That stores log2 4 and mask 15.
    int tableSize = Integer.highestOneBit(minEntries);
    if (minEntries > tableSize) {
      tableSize += tableSize;
      // Doubling past the int range turns the value non-positive, so it is clamped to 2^30.
      if (tableSize <= 0) {
        tableSize = 1073741824;
      }
    }
    int buckets = Math.max(4, tableSize);
    this.table = HashTableHelper.allocateTable(buckets);
    metadata =
        ((32 - Integer.numberOfLeadingZeros(buckets - 1)) & 0x1f) | (metadata & ~0x1f);
    // The arrays hold exactly expectedSize entries; resizeMeMaybe grows them later.
    this.keys = new Object[expectedSize];
    this.values = new Object[expectedSize];
    this.links = new int[expectedSize];
  }

  /** The transient state is written as the entry count followed by each key and its value. */
  private void writeObject(ObjectOutputStream stream) throws IOException {
    // Every field is transient, so the default write adds no field data. Then the count and each
    // key/value pair follow in entrySet order.
    stream.defaultWriteObject();
    stream.writeInt(size());
    for (Map.Entry<Object, Object> entry : entrySet()) {
      stream.writeObject(entry.getKey());
      stream.writeObject(entry.getValue());
    }
  }

  private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
    stream.defaultReadObject();
    int count = stream.readInt();
    // metadata becomes the expected size (at least 1), so the first put sizes the arrays for every
    // stored entry. A count of 0 runs no put and leaves the map unallocated.
    metadata = Math.min(Math.max(count, 1), 1073741823);
    for (int i = 0; i < count; i++) {
      put(stream.readObject(), stream.readObject());
    }
  }

  @SuppressWarnings("unchecked")
  public final Map<Object, Object> delegate()
  {
    return (this.table instanceof Map ? (Map<Object, Object>) this.table : null);
  }
}
