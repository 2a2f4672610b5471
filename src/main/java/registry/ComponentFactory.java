package registry;

import components.ComponentContainer;

// Creates a component's instance from the container that resolves its dependencies.
public interface ComponentFactory {
    Object create(ComponentContainer container);
}
