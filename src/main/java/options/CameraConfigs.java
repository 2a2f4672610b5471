package options;

// Config options naming the class a use-case config builds and its target name.
public final class CameraConfigs {
    public static final androidx.camera.core.impl.c_2 targetClassOption =
            new androidx.camera.core.impl.c_2("camerax.core.target.class", Class.class);
    public static final androidx.camera.core.impl.c_2 targetNameOption =
            new androidx.camera.core.impl.c_2("camerax.core.target.name", String.class);
}
