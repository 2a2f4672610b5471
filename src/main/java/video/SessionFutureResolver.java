/*
 * Lets a future hand its completer to an encoder session. Kind 0 stores it as the ready completer,
 * and any other kind stores it as the released completer. The returned string labels which one was
 * stored.
 */
package video;

import concurrent.CameraCallback;
import concurrent.Completer;

// Keeps the completer of a session's ready future (kind 0) or released future (kind 1).
public final class SessionFutureResolver implements CameraCallback {
    public final EncoderSession session;
    public final int kind;

    public SessionFutureResolver(EncoderSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object attachCompleter(Completer completer) {
        if (kind == 0) {
            session.readyCompleter = completer;
            return "ReadyCompleter";
        }
        session.releasedCompleter = completer;
        return "ReleasedCompleter";
    }
}
