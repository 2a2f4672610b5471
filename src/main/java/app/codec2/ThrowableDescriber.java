/*
 * Builds a three-element list for a throwable: its simple class name, its toString text, and one
 * string that joins its cause with its full stack trace.
 */
package app.codec2;

import android.util.Log;

import app.util.ListUtil;
import scanner.tasks.ProtoRegistry;

import java.util.List;

public abstract class ThrowableDescriber {

    public static final List describe(Throwable throwable) {
        return ListUtil
                .asList(new String[]{throwable.getClass().getSimpleName(), throwable.toString(),
                        ProtoRegistry.join("Cause: ", throwable.getCause(),
                                ", Stacktrace: ", Log.getStackTraceString(throwable))});
    }
}
