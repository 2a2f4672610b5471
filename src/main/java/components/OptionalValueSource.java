package components;

import com.google.firebase.inject.Deferred;

import inject.ValueProvider;

// A value that may be provided later, once: until then get() gives null.
public final class OptionalValueSource implements ValueProvider {
    // Stands for "nothing provided yet".
    public static final ValueProvider NOT_SET = () -> null;

    public Deferred.DeferredHandler handler;
    public volatile ValueProvider delegate;

    public OptionalValueSource(Deferred.DeferredHandler handler, ValueProvider delegate) {
        this.handler = handler;
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
