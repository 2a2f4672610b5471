/*
 * Turns a raw channel reply into a result for a Kotlin callback. Anything that is not a List
 * becomes a channel-error. A List with more than one item becomes an error built from items 0, 1
 * and 2, and a shorter List means success.
 */
package webclient;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Reads Dart's reply to a WebViewClient call (kind 14 onReceivedClientCertRequest, 15 requestLoading)
// and hands the callback Unit on success or the n5.a_2 error.
public final class ReplyHandler implements d5.b_2 {
    public final Object callback;
    public final int kind;

    public ReplyHandler(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void m(Object reply) {
        // Any kind other than 14 is reported under the requestLoading channel name.
        String channel = this.kind == 14 ? "onReceivedClientCertRequest" : "requestLoading";
        Object outcome;
        if (!(reply instanceof List)) {
            outcome = new n5.a_2("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient." + channel + "'.", "");
        } else {
            List<?> list = (List<?>) reply;
            // For example, ["code", "msg", null] gives an error with that code and message, while
            // [] or [null] gives Unit.
            outcome = list.size() > 1 ? new n5.a_2((String) list.get(0), (String) list.get(1), list.get(2)) : Unit.INSTANCE;
        }
        // A callback that is not a Function1 receives nothing.
        if (this.callback instanceof Function1) {
            ((Function1) this.callback).invoke(outcome);
        }
    }
}
