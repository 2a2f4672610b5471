package handler.rejection;

// How an int field is written: plain varint, zig-zag signed varint, or fixed width.
public enum RegistrationMode {
    DEFAULT,
    SIGNED,
    FIXED
}
