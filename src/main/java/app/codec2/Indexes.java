/*
 * Returns the index unchanged so it can be used inline. With size 3, only 0, 1 and 2 pass.
 */
package app.codec2;

public final class Indexes {
    private Indexes() {
    }

    // Fails unless 0 <= index < size.
    public static int checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + size + ")");
        }
        return index;
    }
}
