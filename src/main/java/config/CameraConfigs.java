package config;

import androidx.camera.core.impl.Config;
import androidx.camera.core.internal.TargetConfig;

// The target class and target name options of a use-case config.
public final class CameraConfigs {
    public static final Config.Option<Class<?>> OPTION_TARGET_CLASS = TargetConfig.OPTION_TARGET_CLASS;
    public static final Config.Option<String> OPTION_TARGET_NAME = TargetConfig.OPTION_TARGET_NAME;
}
