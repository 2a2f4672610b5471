package coroutines;

import context.ContextElement;

// The job element of a scope; a failed child does not cancel it or its other children.
public final class ElementImpl implements ContextElement {
    public static final Object KEY = new Object() {
        @Override
        public String toString() {
            return "Job";
        }
    };

    @Override
    public Object getKey() {
        return KEY;
    }

    @Override
    public String toString() {
        return "SupervisorJob@" + Integer.toHexString(hashCode());
    }
}
