// Stand-in for CameraX's obfuscated Observable.Observer (androidx.camera.core.impl.t0).
package androidx.camera.core.impl;

public interface t0_2 {
    void onNewData(Object value);

    void onError(Throwable error);
}
