package app.components;

import java.util.Collections;
import java.util.Set;

import registry.ComponentFactory;

// Describes a component: the types it provides, what it depends on, and the factory creating it.
// type 0 is a plain value, 1 a value the app eagerly creates.
public final class ComponentSpec {
    public final Set<Class<?>> providedInterfaces;
    public final Set<DependencySpec> dependencies;
    public final int type;
    public final ComponentFactory factory;

    public ComponentSpec(Set<Class<?>> providedInterfaces, Set<DependencySpec> dependencies, int type, ComponentFactory factory) {
        this.providedInterfaces = Collections.unmodifiableSet(providedInterfaces);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.type = type;
        this.factory = factory;
    }

    public static ComponentSpecBuilder builder(Class<?> anInterface) {
        return new ComponentSpecBuilder(anInterface);
    }
}
