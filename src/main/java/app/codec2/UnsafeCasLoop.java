/*
 * Wraps UnsafeCasHelper.casField in a second retry loop. It returns true once the swap succeeds
 * and false once the field no longer holds the expected reference.
 */
package app.codec2;

import sun.misc.Unsafe;

public abstract class UnsafeCasLoop {
    public static boolean casLoop(Unsafe unsafe, ObjectHolder holder, long offset, Object expected, Object update) {
        for (; ; ) {
            if (UnsafeCasHelper.casField(unsafe, holder, offset, expected, update)) {
                return true;
            }

            if (unsafe.getObject(holder, offset) != expected) {
                return false;
            }
        }
    }
}
