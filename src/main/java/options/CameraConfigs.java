package options;

// Config options naming the class a use-case config builds and its target name.
public final class CameraConfigs {
    public static final androidx.camera.core.impl.Config.Option targetClassOption =
            androidx.camera.core.impl.Config.Option.create("camerax.core.target.class", Class.class);
    public static final androidx.camera.core.impl.Config.Option targetNameOption =
            androidx.camera.core.impl.Config.Option.create("camerax.core.target.name", String.class);
}
