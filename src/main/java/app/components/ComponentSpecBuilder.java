/*
 * Collects what a ComponentSpec needs. The constructor seeds the provided interfaces with a
 * required first interface, add records dependencies while refusing any on a provided interface,
 * and build checks that a factory was set before making the spec.
 */
package app.components;

import java.util.HashSet;
import java.util.Set;

import registry.ComponentFactory;

public final class ComponentSpecBuilder {
    public final Set<Class<?>> providedInterfaces = new HashSet<>();
    public final Set<DependencySpec> dependencies = new HashSet<>();
    public int type;
    public ComponentFactory factory;

    public ComponentSpecBuilder(Class<?> anInterface) {
        if (anInterface == null) {
            throw new NullPointerException("Null interface");
        }
        this.providedInterfaces.add(anInterface);
    }

    // A component may not depend on a type it provides itself.
    public ComponentSpecBuilder add(DependencySpec dependency) {
        // Checks only the interfaces provided at the moment of this call.
        if (this.providedInterfaces.contains(dependency.anInterface)) {
            throw new IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.");
        }
        this.dependencies.add(dependency);
        return this;
    }

    public ComponentSpec build() {
        if (this.factory == null) {
            throw new IllegalStateException("Missing required property: factory.");
        }
        // The sets are copied, so later changes to this builder do not reach the spec built here.
        return new ComponentSpec(new HashSet<>(this.providedInterfaces), new HashSet<>(this.dependencies), this.type, this.factory);
    }
}
