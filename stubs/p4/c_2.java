// Stand-in for Gson's ReflectionHelper: b(constructor) describes a constructor as Class(ParamTypes).
package p4;

import java.lang.reflect.Constructor;

/**
 * Example: a constructor of a.B taking int and String is described as a.B(int, String).
 */
public final class c_2 {
    public static final c_2 a = new c_2();

    private c_2() {
    }

    public static String b(Constructor<?> constructor) {
        StringBuilder builder = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class<?>[] parameters = constructor.getParameterTypes();
        for (int i = 0; i < parameters.length; i++) {
            if (i > 0) builder.append(", ");
            builder.append(parameters[i].getSimpleName());
        }
        return builder.append(')').toString();
    }
}
