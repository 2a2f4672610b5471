/*
 * Helpers for a compact hash table. Its bucket array stores entry numbers plus one, and each
 * entries slot packs the key's high hash bits with the next entry link in the low bits selected by
 * mask. allocateTable picks the narrowest array type for the bucket count, and readEntry and
 * writeEntry hide that choice from findEntry, which walks and unlinks chains.
 */
package app.codec2;

import formatting.StringFormat;

public abstract class HashTableHelper {
    // Unlinks the entry matching key (and value, when values are given) from its bucket chain;
    // returns that entry's index, or -1 when there is none.
    public static int findEntry(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        int keyHash = HashingHelper.hashSpread(key);
        // The low hash bits pick the bucket; for example, mask 7 with hash 45 gives bucket 5.
        int tableIdx = keyHash & mask;
        // Bucket values are entry numbers plus one, so 0 marks an empty bucket.
        int currentEntry = readEntry(tableIdx, table);
        if (currentEntry != 0) {
            int selectorMask = ~mask;
            // The hash bits above mask are kept in each entry, so most mismatches are rejected
            // before equal is called on the keys.
            int hashPrefix = keyHash & selectorMask;
            int previousEntryIdx = -1;
            while (true) {
                int entryIdx = currentEntry - 1;
                int entry = entries[entryIdx];
                currentEntry = entry & mask;
                if ((entry & selectorMask) == hashPrefix && EqualityHelper.equal(key, keys[entryIdx])
                        && (values == null || EqualityHelper.equal(value, values[entryIdx]))) {
                    if (previousEntryIdx == -1) {
                        // A match at the head of the chain is unlinked by pointing the bucket at
                        // its successor.
                        writeEntry(table, tableIdx, currentEntry);
                        return entryIdx;
                    }
                    // Otherwise the predecessor keeps its own hash bits and takes the match's
                    // link, which skips the match.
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

    public static int readEntry(int index, Object table) {
        if (table instanceof byte[]) {
            // Masking undoes sign extension, so byte buckets read 0 to 255 and short buckets read
            // 0 to 65535.
            return ((byte[]) table)[index] & 255;
        }
        if (table instanceof short[]) {
            return ((short[]) table)[index] & 65535;
        }
        return ((int[]) table)[index];
    }

    public static Object allocateTable(int size) {
        // Sizes must be powers of two from 2 to 2^30; for example, 300 is rejected and 512 is
        // accepted.
        if (size < 2 || size > 1073741824 || Integer.highestOneBit(size) != size) {
            throw new IllegalArgumentException(StringFormat.messageWith(size, "must be power of 2 between 2^1 and 2^30: "));
        }

        // Up to 256 buckets fit in bytes and up to 65536 in shorts, so 512 buckets get a short
        // array.
        if (size <= 256) {
            return new byte[size];
        }

        if (size <= 65536) {
            return new short[size];
        }

        return new int[size];
    }

    public static void writeEntry(Object table, int index, int value) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) value;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) value;
        } else {
            ((int[]) table)[index] = value;
        }
    }
}
