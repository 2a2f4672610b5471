// Stand-in for CameraX's obfuscated UseCaseConfig (androidx.camera.core.impl.b1); H is the capture-type option.
package androidx.camera.core.impl;

public interface b1_2 {
    c_2 H = new c_2("camerax.core.useCase.captureType", d1_2.class);
}
