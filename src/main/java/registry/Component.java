package registry;

// A registered component: the factory that creates its instance.
public class Component {
    public final ComponentFactory factory;

    public Component(ComponentFactory factory) {
        this.factory = factory;
    }
}
