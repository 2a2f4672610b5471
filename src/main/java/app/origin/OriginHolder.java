/*
 * Abstract CodecBase subclass exposing one public, mutable OriginBytes field.
 */
package app.origin;

import codec2.CodecBase;

public abstract class OriginHolder
        extends CodecBase {
    public OriginBytes origin;
}
