package binding;

import functions.Encoder;
import scopes.Wrapped;

// A named store binding: its name, the encoder of its values and the scope its work runs in.
public final class Binding {
    public final String name;
    public final Encoder encoder;
    public final Wrapped scope;

    public Binding(String name, Encoder encoder, Wrapped scope) {
        this.name = name;
        this.encoder = encoder;
        this.scope = scope;
    }
}
