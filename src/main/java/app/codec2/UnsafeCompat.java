package app.codec2;

import sun.misc.Unsafe;

public final class UnsafeCompat {
    private UnsafeCompat() {
    }

    // Compare-and-swap of an object field, retried while the field still holds the expected value.
    public static boolean compareAndSwapObject(Unsafe unsafe, ObjectHolder holder, long offset, Object expected, Object update) {
        return UnsafeCasLoop.casLoop(unsafe, holder, offset, expected, update);
    }
}
