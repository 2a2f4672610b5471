package inject;

// Factory whose get() creates the instance it stands for.
public interface InstanceFactory {
    Object get();
}
