// Stand-in for Gson's UnsafeAllocator: a.a(type) makes an instance without calling a constructor.
package m4;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class v_2 {
    public static final v_2 a = create();

    public abstract Object a(Class<?> type) throws Exception;

    private static v_2 create() {
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field field = unsafeClass.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            final Object unsafe = field.get(null);
            final Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
            return new v_2() {
                @Override
                public Object a(Class<?> type) throws Exception {
                    return allocateInstance.invoke(unsafe, type);
                }
            };
        } catch (Exception e) {
            // Gson also tries Android's ObjectStreamClass and ObjectInputStream routes before
            // giving up; this stub goes straight to an allocator that always throws.
            return new v_2() {
                @Override
                public Object a(Class<?> type) {
                    throw new UnsupportedOperationException("Cannot allocate " + type + ". Usage of JDK sun.misc.Unsafe is enabled, but it could not be used.");
                }
            };
        }
    }
}
