package replies;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Kind 5: the outcome of a call to the Dart side that needs no answer; a failure is logged.
public final class ResultCallback implements Function1 {
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object outcome) {
        if (outcome instanceof Throwable) {
            Log.e("PigeonProxyApi", "Call to the Dart side failed", (Throwable) outcome);
        }
        return Unit.INSTANCE;
    }
}
