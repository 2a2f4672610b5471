/*
 * Static helpers that compare byte ranges and validate offset and count arguments before a
 * byte-array access.
 */
package app.codec2;

import runtime.Checks;

public abstract class ByteArrays {
    /**
     * Returns true when byteCount is zero or negative. Indexes are not range-checked, so a range
     * past either array's end throws from the array access itself.
     */
    public static final boolean rangeEquals(int aOffset, int bOffset, int byteCount, byte[] a, byte[] b) {
        Checks.checkNotNull(a, "a");
        Checks.checkNotNull(b, "b");
        int i = 0;
        while (i < byteCount) {
            if (a[i + aOffset] != b[i + bOffset]) return false;
            i++;
        }
        return true;
    }

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // offset | byteCount is negative when either value is, and size - offset < byteCount
        // avoids the overflow that offset + byteCount could hit. For example, size 10, offset 4,
        // byteCount 7 gives 6 < 7 and throws.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
