/*
 * Wraps a required byte array as the origin and prints its contents from toString.
 */
package app.origin;

import codec2.CodecBase;

import java.util.Arrays;
import java.util.Objects;

public final class OriginBytes
extends CodecBase {
    /**
     * Declared as Object but always set to the constructor's byte array.
     */
    public final Object origin;

    public OriginBytes(byte[] origin) {
        Objects.requireNonNull(origin, "origin");
        this.origin = origin;
    }

    @Override
    public final String toString() {
        return OriginBytes.class.getSimpleName() + "[" + Arrays.toString((byte[]) this.origin) + "]";
    }
}
