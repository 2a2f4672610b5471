package coroutines;

import context.Context;
import context.JoinedContext;
import scopes.Wrapped;

// Makes a scope for a context, adding a job element when the context has none.
public final class Wrapper {
    private Wrapper() {
    }

    public static Wrapped wrap(Context context) {
        if (context.get(ElementImpl.KEY) == null) {
            context = new JoinedContext(context, new ElementImpl());
        }
        return new Wrapped(context);
    }
}
