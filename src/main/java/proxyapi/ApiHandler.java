/*
 * Reads the message as an argument list, then either registers a new client under the identifier
 * in the first slot or looks up a client and stores the boolean from the second slot. It always
 * replies exactly once with a list, because any throwable is caught and turned into the error
 * form.
 */
package proxyapi;

import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// Answers one WebChromeClient channel; kind 0 makes a client under Dart's identifier, kinds 1-5 set
// the synchronous return value of onShowFileChooser, onConsoleMessage, onJsAlert, onJsConfirm, onJsPrompt.
// The reply is [null] on success or [code, message, details] on failure.
public final class ApiHandler implements d5.c_2 {
    public final Api api;
    public final int kind;

    public ApiHandler(Api api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public void d(Object message, c5.r_2 reply) {
        List<?> args = (List<?>) message;
        List<Object> wrapped;
        try {
            if (this.kind == 0) {
                // Taking the identifier as a Number accepts both Integer and Long, and longValue
                // widens it before storing.
                this.api.instances.a(((Number) args.get(0)).longValue(), this.api.newClient());
            } else {
                ChromeClient client = this.api.client(args.get(0));
                // A missing, null or non-Boolean second element throws here and becomes an error
                // reply.
                boolean value = (Boolean) args.get(1);
                switch (this.kind) {
                    case 1: client.returnForShowFileChooser = value; break;
                    case 2: client.returnForConsoleMessage = value; break;
                    case 3: client.returnForJsAlert = value; break;
                    case 4: client.returnForJsConfirm = value; break;
                    default: client.returnForJsPrompt = value; break;
                }
            }
            wrapped = Collections.singletonList(null);
        } catch (Throwable e) {
            if (e instanceof n5.a_2) {
                n5.a_2 error = (n5.a_2) e;
                // Errors of type n5.a_2 fill the three reply entries from their fields O, P and Q,
                // in that order.
                wrapped = Arrays.asList(error.O, error.P, error.Q);
            } else {
                // Other throwables report their simple class name, their toString text, and the
                // cause with the stack trace as details.
                wrapped = Arrays.asList(e.getClass().getSimpleName(), e.toString(),
                        "Cause: " + e.getCause() + ", Stacktrace: " + Log.getStackTraceString(e));
            }
        }
        reply.m(wrapped);
    }
}
