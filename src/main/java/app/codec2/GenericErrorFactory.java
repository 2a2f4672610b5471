/*
 * Flattens any Throwable into a three-element list: its toString, its simple class name, and one
 * string holding its cause and full stack trace.
 */
package app.codec2;

import android.util.Log;

import java.util.ArrayList;

public abstract class GenericErrorFactory {
    public static ArrayList errorToList(Throwable error) {
        ArrayList list = new ArrayList(3);
        list.add(error.toString());
        list.add(error.getClass().getSimpleName());
        list.add("Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error));
        return list;
    }
}
