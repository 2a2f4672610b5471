package app.adapter;

import components.ComponentContainer;
import registry.ComponentFactory;

// Component factory with one role so far: kind 9 returns the value it was given (a fixed
// VersionInfo registered by ComponentFactory.createComponent).
public final class ValueFactory implements ComponentFactory {
    public final Object value;
    public final int kind;

    public ValueFactory(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object create(ComponentContainer container) {
        switch (this.kind) {
            case 9:
                return this.value;
            default:
                throw new IllegalStateException("Unknown factory kind " + this.kind);
        }
    }
}
