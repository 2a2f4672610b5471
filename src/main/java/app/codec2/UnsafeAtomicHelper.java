package app.codec2;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

/**
 * Compare-and-swap and plain stores on AbstractTask and Waiter fields, done through Unsafe field
 * offsets.
 */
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
                // Throwing here fails class initialization, so the helper cannot be used at all.
                throw new RuntimeException("Could not initialize intrinsics", e.getCause());
            }
        }
        try {
            // These names must match the field declarations in AbstractTask and Waiter; a rename
            // throws NoSuchFieldException, rethrown as RuntimeException.
            waitersOffset = unsafeInstance.objectFieldOffset(AbstractTask.class.getDeclaredField("Q"));
            listenersOffset = unsafeInstance.objectFieldOffset(AbstractTask.class.getDeclaredField("P"));
            valueOffset = unsafeInstance.objectFieldOffset(AbstractTask.class.getDeclaredField("O"));
            threadOffset = unsafeInstance.objectFieldOffset(Waiter.class.getDeclaredField("a"));
            nextOffset = unsafeInstance.objectFieldOffset(Waiter.class.getDeclaredField("b"));
            // unsafe is assigned only after every offset has resolved.
            unsafe = unsafeInstance;
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final boolean casListeners(AbstractTask abstractTask, Listener listener, Listener listener2) {
        return UnsafeCompat.compareAndSwapObject(unsafe, abstractTask, listenersOffset, listener, listener2);
    }

    @Override
    public final boolean casValue(AbstractTask abstractTask, Object obj, Object obj2) {
        return UnsafeCompat.compareAndSwapObject(unsafe, abstractTask, valueOffset, obj, obj2);
    }

    @Override
    public final boolean casWaiters(AbstractTask abstractTask, Waiter waiter, Waiter waiter2) {
        return UnsafeCompat.compareAndSwapObject(unsafe, abstractTask, waitersOffset, waiter, waiter2);
    }

    @Override
    public final Listener clearListeners(AbstractTask abstractTask) {
        // Swaps in TOMBSTONE and returns the previous list. If TOMBSTONE is already there, it
        // returns it without writing. The loop retries until the swap wins against concurrent
        // updates.
        Listener listener = Listener.TOMBSTONE;
        Listener listener2;
        do {
            listener2 = abstractTask.P;
        } while (listener != listener2 && !casListeners(abstractTask, listener2, listener));
        return listener2;
    }

    @Override
    public final Waiter clearWaiters(AbstractTask abstractTask) {
        // Same retry loop as clearListeners, using SENTINEL as the cleared marker.
        Waiter waiter = Waiter.SENTINEL;
        Waiter waiter2;
        do {
            waiter2 = abstractTask.Q;
        } while (waiter != waiter2 && !casWaiters(abstractTask, waiter2, waiter));
        return waiter2;
    }

    @Override
    public final void setNext(Waiter waiter, Waiter waiter2) {
        // This is a plain store through the offset, without the ordering of a volatile write.
        unsafe.putObject(waiter, nextOffset, waiter2);
    }

    @Override
    public final void setThread(Waiter waiter, Thread thread) {
        unsafe.putObject(waiter, threadOffset, thread);
    }
}
