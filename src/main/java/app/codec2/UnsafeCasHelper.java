package app.codec2;

import sun.misc.Unsafe;

public abstract class UnsafeCasHelper {
    // Retries the compare-and-swap while the field still holds the expected value.
    public static boolean casField(Unsafe unsafe, ObjectHolder holder, long offset, Object expected, Object update) {
        // Loops only while the field still holds expected. Once another value appears, it gives up
        // and returns false.
        for (; ; ) {
            if (unsafe.compareAndSwapObject(holder, offset, expected, update)) {
                return true;
            }

            if (unsafe.getObject(holder, offset) != expected) {
                return false;
            }
        }
    }
}
