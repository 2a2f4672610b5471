/*
 * Turns a Throwable into a list that always has exactly three elements, with a layout that depends
 * on the error type.
 */
package app.codec2;

import android.util.Log;

import java.util.ArrayList;

public abstract class ErrorListFactory {
    public static ArrayList errorToList(Throwable error) {
        ArrayList list = new ArrayList(3);
        // A q_2 error gives its O field, its message and a null third slot. Any other error gives
        // its toString, its simple class name, and text holding its cause and stack trace.
        if (error instanceof io.flutter.plugins.imagepicker.q_2) {
            io.flutter.plugins.imagepicker.q_2 pickerError = (io.flutter.plugins.imagepicker.q_2) error;
            list.add(pickerError.O);
            list.add(pickerError.getMessage());
            list.add(null);
        } else {
            list.add(error.toString());
            list.add(error.getClass().getSimpleName());
            list.add("Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error));
        }
        return list;
    }
}
