package app.codec2;

public abstract class NullSafeEquals {
    /**
     * A null first argument equals only null.
     */
    public static boolean equal(Object obj, Object obj2) {
        if (obj == obj2) {
            return true;
        }
        return obj != null && obj.equals(obj2);
    }
}
