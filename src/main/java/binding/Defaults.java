package binding;

import functions.Encoder;

// The encoder a binding uses when the caller asks for the default one.
public final class Defaults implements Encoder {
    public static final Defaults ENCODER = new Defaults();

    private Defaults() {
    }
}
