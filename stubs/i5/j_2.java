// Stand-in for the Firebase core plug-in's pending pigeon reply: kind a, reply list b, reply c.
package i5;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

import webview.pigeon.PigeonCallbackHandler;

public final class j_2 {
    public final int a;
    public final ArrayList<Object> b = new ArrayList<>();
    public final c5.r_2 c;

    public j_2(int kind, c5.r_2 reply) {
        this.a = kind;
        this.c = reply;
    }

    // Replies once the task is done: PigeonCallbackHandler kind 5 sends its value, kind 4 sends null.
    public void d(P2.p_2 task, boolean withValue) {
        task.a(new PigeonCallbackHandler(this, withValue ? 5 : 4));
    }

    // Replies the failure as [code, message, details].
    public void b(Throwable failure) {
        c.m(new ArrayList<Object>(Arrays.asList(
                failure.getClass().getSimpleName(),
                failure.toString(),
                "Cause: " + failure.getCause() + ", Stacktrace: " + Log.getStackTraceString(failure))));
    }
}
