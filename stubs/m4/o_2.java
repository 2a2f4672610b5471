// Stand-in for Gson's ConstructorConstructor: a(type) uses the no-argument constructor if there is one, else the unsafe allocator.
package m4;

import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Constructor;

import webview.pigeon.PigeonCallbackHandler;

public final class o_2 {
    private o_2() {
    }

    public static ObjectConstructor<Object> a(Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return new PigeonCallbackHandler(constructor, 6);
        } catch (NoSuchMethodException | RuntimeException e) {
            return new PigeonCallbackHandler(type, 7);
        }
    }
}
