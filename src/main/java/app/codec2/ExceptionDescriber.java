/*
 * Turns an exception into a three-item list: its toString, its simple class name, and its cause
 * with the full stack trace.
 */
package app.codec2;

import android.util.Log;

import java.util.ArrayList;

public abstract class ExceptionDescriber {
    public static ArrayList describe(Exception exc) {
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(exc.toString());
        arrayList.add(exc.getClass().getSimpleName());
        arrayList.add("Cause: " + exc.getCause() + ", Stacktrace: " + Log.getStackTraceString(exc));
        return arrayList;
    }
}
