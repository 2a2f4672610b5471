/*
 * Implements the atomic operations of AtomicHelperBase with sun.misc.Unsafe: the static
 * initializer obtains an Unsafe instance and the memory offsets of AbstractTask's fields Q, P and
 * O and Waiter's fields a and b, and the methods compare-and-swap or write those fields through
 * the offsets. A task's listener and waiter stacks are cleared by swapping in the TOMBSTONE and
 * SENTINEL markers, and each clearing method returns whatever was there before.
 */
package app.codec2;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeAtomicHelper extends AtomicHelperBase {
    public static final long listenersOffset;
    public static final long nextOffset;
    public static final long threadOffset;
    public static final Unsafe unsafe;
    public static final long valueOffset;
    public static final long waitersOffset;

    static {
        Unsafe unsafeInstance;
        try {
            unsafeInstance = Unsafe.getUnsafe();
        } catch (SecurityException unused) {
            // Direct access is refused outside the boot class path; retry through a privileged action.
            try {
                unsafeInstance = (Unsafe) AccessController.doPrivileged(new PrivilegedUnsafeAction());
            } catch (PrivilegedActionException e) {
                throw new RuntimeException("Could not initialize intrinsics", e.getCause());
            }
        }
        // A renamed or removed field makes getDeclaredField throw, and the RuntimeException thrown
        // from this static block surfaces as an ExceptionInInitializerError on first use of the
        // class.
        try {
            waitersOffset = unsafeInstance.objectFieldOffset(AbstractTask.class.getDeclaredField("Q"));
            listenersOffset = unsafeInstance.objectFieldOffset(AbstractTask.class.getDeclaredField("P"));
            valueOffset = unsafeInstance.objectFieldOffset(AbstractTask.class.getDeclaredField("O"));
            threadOffset = unsafeInstance.objectFieldOffset(Waiter.class.getDeclaredField("a"));
            nextOffset = unsafeInstance.objectFieldOffset(Waiter.class.getDeclaredField("b"));
            unsafe = unsafeInstance;
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final boolean casListeners(AbstractTask task, Listener expect, Listener update) {
        return UnsafeCompat.compareAndSwapObject(unsafe, task, listenersOffset, expect, update);
    }

    @Override
    public final boolean casValue(AbstractTask task, Object expect, Object update) {
        return UnsafeCompat.compareAndSwapObject(unsafe, task, valueOffset, expect, update);
    }

    @Override
    public final boolean casWaiters(AbstractTask task, Waiter expect, Waiter update) {
        return UnsafeCompat.compareAndSwapObject(unsafe, task, waitersOffset, expect, update);
    }

    @Override
    public final Listener clearListeners(AbstractTask task) {
        Listener tombstone = Listener.TOMBSTONE;
        Listener previous;
        do {
            previous = task.P;
        } while (tombstone != previous && !casListeners(task, previous, tombstone));
        return previous;
    }

    @Override
    public final Waiter clearWaiters(AbstractTask task) {
        Waiter sentinel = Waiter.SENTINEL;
        Waiter previous;
        do {
            previous = task.Q;
        } while (sentinel != previous && !casWaiters(task, previous, sentinel));
        // Same retry loop as clearListeners, applied to field Q with SENTINEL.
        return previous;
    }

    @Override
    public final void setNext(Waiter waiter, Waiter next) {
        // A plain store through the offset, with no compare-and-swap.
        unsafe.putObject(waiter, nextOffset, next);
    }

    @Override
    public final void setThread(Waiter waiter, Thread thread) {
        unsafe.putObject(waiter, threadOffset, thread);
    }
}
