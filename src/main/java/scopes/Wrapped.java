package scopes;

import context.Context;

// A scope that only carries the context its work runs in.
public final class Wrapped {
    public final Context context;

    public Wrapped(Context context) {
        this.context = context;
    }
}
