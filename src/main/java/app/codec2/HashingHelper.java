package app.codec2;

public abstract class HashingHelper {
    // Spreads the hash code bits with the Murmur3 mixing constants.
    public static int hashSpread(Object o) {
        // Null hashes to 0, which avoids a NullPointerException.
        int hashCode = o == null ? 0 : o.hashCode();
        return Integer.rotateLeft((int) (-862048943 * ((long) hashCode)), 15) * 461845907;
    }
}
