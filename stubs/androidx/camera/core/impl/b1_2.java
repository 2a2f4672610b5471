// Stand-in for CameraX's obfuscated UseCaseConfig (androidx.camera.core.impl.b1); H is the capture-type option.
package androidx.camera.core.impl;

public interface b1_2 {
    Config.Option<UseCaseConfigFactory.CaptureType> H = UseCaseConfig.OPTION_CAPTURE_TYPE;
}
