package app.codec2;

import formatting.StringFormat;

public abstract class HashTableHelper {
    // Unlinks the entry matching key (and value, when values are given) from its bucket chain;
    // returns that entry's index, or -1 when there is none.
    public static int findEntry(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        int keyHash = HashingHelper.hashSpread(key);
        int tableIdx = keyHash & mask;
        int currentEntry = readEntry(tableIdx, table);
        if (currentEntry != 0) {
            int selectorMask = ~mask;
            int hashPrefix = keyHash & selectorMask;
            int previousEntryIdx = -1;
            while (true) {
                int entryIdx = currentEntry - 1;
                int entry = entries[entryIdx];
                currentEntry = entry & mask;
                if ((entry & selectorMask) == hashPrefix && EqualityHelper.equal(key, keys[entryIdx])
                        && (values == null || EqualityHelper.equal(value, values[entryIdx]))) {
                    if (previousEntryIdx == -1) {
                        // The match is the head of the chain, so the bucket now points to its
                        // successor.
                        writeEntry(table, tableIdx, currentEntry);
                        return entryIdx;
                    }
                    // Keeps the hash prefix of the previous entry and replaces only its link.
                    entries[previousEntryIdx] = entries[previousEntryIdx] & selectorMask | currentEntry & mask;
                    return entryIdx;
                }
                if (currentEntry == 0) {
                    return -1;
                }
                previousEntryIdx = entryIdx;
            }
        }
        return -1;
    }

    /**
     * Slots are unsigned. Masking stops byte values above 127 and short values above 32767 from
     * becoming negative.
     */
    public static int readEntry(int i, Object obj) {
        if (obj instanceof byte[]) {
            return ((byte[]) obj)[i] & 255;
        }
        if (obj instanceof short[]) {
            return ((short[]) obj)[i] & 65535;
        }
        return ((int[]) obj)[i];
    }

    /**
     * The size must be a power of two from 2 to 2^30. The smallest array type that fits is chosen:
     * byte up to 256 slots, short up to 65536, and int beyond that.
     */
    public static Object allocateTable(int i) {
        if (i < 2 || i > 1073741824 || Integer.highestOneBit(i) != i) {
            throw new IllegalArgumentException(StringFormat.messageWith(i, "must be power of 2 between 2^1 and 2^30: "));
        }

        if (i <= 256) {
            return new byte[i];
        }

        if (i <= 65536) {
            return new short[i];
        }

        return new int[i];
    }

    /**
     * Narrowing casts keep the low bits; readEntry masks them back to unsigned values.
     */
    public static void writeEntry(Object obj, int i, int i2) {
        if (obj instanceof byte[]) {
            ((byte[]) obj)[i] = (byte) i2;
        } else if (obj instanceof short[]) {
            ((short[]) obj)[i] = (short) i2;
        } else {
            ((int[]) obj)[i] = i2;
        }
    }
}
