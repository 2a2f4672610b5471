/*
 * A capture callback that resolves a stream-update completer. It waits for a completed capture
 * result whose tag bundle carries the stream-update tag equal to the completer's hash code. After
 * the first successful set, it marks itself done and removes itself from both listener lists of
 * the session config, so later results are ignored.
 */
package video;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.L0_2;

import concurrent.Completer;

import java.util.concurrent.atomic.AtomicBoolean;

// Completes the stream-update future once a capture result carries this completer's tag, then
// takes itself off the session config.
public final class VideoStreamUpdateListener extends CameraCaptureCallback {
    public final AtomicBoolean cancelled;
    public final Completer completer;
    public final L0_2 config;
    private boolean done;

    public VideoStreamUpdateListener(AtomicBoolean cancelled, Completer completer, L0_2 config) {
        this.cancelled = cancelled;
        this.completer = completer;
        this.config = config;
    }

    @Override
    public void onCaptureCompleted(int captureConfigId, CameraCaptureResult result) {
        // The shared cancelled flag stops any matching once the waiter has given up, even before
        // the listener is removed.
        if (done || cancelled.get()) {
            return;
        }
        Object tag = result.getTagBundle().getTag("androidx.camera.video.VideoCapture.streamUpdate");
        // A tag from another completer has a different hash. If set returns false because the
        // completer is already done, the listener stays attached.
        if (tag != null && ((Integer) tag).intValue() == completer.hashCode() && completer.set(null)) {
            done = true;
            config.b.f.remove(this);
            config.e.remove(this);
        }
    }
}
