// Stand-in for Camera2's ZslControlImpl: keeps the latest zero-shutter-lag frames in ring buffer b.
package x;

import androidx.camera.core.impl.ImageReaderProxy;

import java.util.concurrent.Executor;

import webview.pigeon.PigeonCallbackHandler;

public final class C0_2 {
    public final Q_2 b = new Q_2(3);

    // PigeonCallbackHandler.onImageAvailable feeds b from the reader.
    public void a(ImageReaderProxy reader, Executor executor) {
        reader.setOnImageAvailableListener(new PigeonCallbackHandler(this, 24), executor);
    }
}
