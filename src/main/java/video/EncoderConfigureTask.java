/*
 * Builds and configures a video encoder for an encoder session once a future attaches its
 * completer. The work runs later on the session's sequential executor: it looks up codec info for
 * the spec's video MIME type, creates the MediaCodec by that codec's name, wraps it in an
 * EncoderImpl marked CONFIGURED, stores it in the session, marks the session READY, then completes
 * the session's ready completer and the attached one. On an IOException or RuntimeException the
 * session goes back to NOT_INITIALIZED, and only the attached completer fails.
 */
package video;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;

import androidx.camera.core.impl.Timebase;

import concurrent.CameraCallback;
import concurrent.Completer;

import configs.EncoderInfoFinder;

import encoder.EncoderImpl;
import encoder.InternalState;
import encoder.SurfaceInput;

import scanner.tasks.SurfaceRequestHolder;

import java.io.IOException;

// Configures the session's video encoder for a surface request: the device encoder for the
// spec's video MIME type is created and the session becomes READY.
public final class EncoderConfigureTask implements CameraCallback {
    public final EncoderSession session;
    public final SurfaceRequestHolder request;
    public final Timebase timebase;
    public final EncoderInfoFinder finder;
    public final MediaSpec spec;

    public EncoderConfigureTask(EncoderSession session, SurfaceRequestHolder request, Timebase timebase, EncoderInfoFinder finder, MediaSpec spec) {
        this.session = session;
        this.request = request;
        this.timebase = timebase;
        this.finder = finder;
        this.spec = spec;
    }

    @Override
    public Object attachCompleter(Completer completer) {
        // Queued on the session's sequential executor, so session fields change in submission
        // order with the session's other queued work; attachCompleter itself returns at once.
        session.sequentialExecutor.execute(() -> {
            try {
                MediaCodecInfo info = finder.find(spec.videoMimeType);
                MediaCodec codec = MediaCodec.createByCodecName(info.getName());
                EncoderImpl encoder = new EncoderImpl("VideoEncoder", codec, new SurfaceInput());
                encoder.setState(InternalState.CONFIGURED);
                session.encoder = encoder;
                session.state = SessionState.READY;
                // The ready completer may still be null if no ready future has attached yet; in
                // that case only the attached completer is set.
                if (session.readyCompleter != null) {
                    session.readyCompleter.set(encoder);
                }
                completer.set(encoder);
            } catch (IOException | RuntimeException e) {
                session.state = SessionState.NOT_INITIALIZED;
                completer.setException(e);
            }
        });
        // The returned label includes the session's toString, which shows the state at call time,
        // before the queued task has run.
        return "ConfigureVideoEncoderFuture " + session;
    }
}
