package app.codec2;

// How an int field is written: plain varint, zig-zag signed varint, or fixed width.
public enum EncodingPolicy {
    DEFAULT,
    SIGNED,
    FIXED
}
