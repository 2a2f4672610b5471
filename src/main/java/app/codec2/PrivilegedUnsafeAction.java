/*
 * Scans Unsafe's declared fields, making each one accessible and reading it as a static field, and
 * returns the first whose value is an Unsafe instance; if none is, it throws NoSuchFieldError.
 */
package app.codec2;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

// Finds the Unsafe singleton through reflection when Unsafe.getUnsafe() is refused.
public final class PrivilegedUnsafeAction implements PrivilegedExceptionAction<Unsafe> {
    @Override
    public Unsafe run() throws Exception {
        for (Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            Object value = field.get(null);
            if (Unsafe.class.isInstance(value)) {
                return Unsafe.class.cast(value);
            }
        }
        throw new NoSuchFieldError("the Unsafe");
    }
}
