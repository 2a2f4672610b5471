/*
 * Future callback for an encoder session's configuration. Success logs the result at debug level,
 * and failure logs a warning with its cause. Both messages use the VideoEncoderSession tag and
 * name the session object through its toString.
 */
package sessions;

import app.codec2.CaptureSessionLogger;
import futures.FutureCallback;

// Watches an encoder session's configure future (kind 2); a failed configuration is logged.
public final class SessionCallback implements FutureCallback {
    public final Object session;
    public final int kind;

    public SessionCallback(Object session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        CaptureSessionLogger.debug("VideoEncoderSession", "VideoEncoder configured: " + result + " for " + session);
    }

    @Override
    public void onFailure(Throwable t) {
        CaptureSessionLogger.warnWithCause("VideoEncoderSession", "VideoEncoder configuration failed for " + session, t);
    }
}
