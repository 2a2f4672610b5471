/*
 * Tells whether an EditText accepts input by comparing its input type with TYPE_NULL.
 */
package app.codec2;

import android.text.InputType;
import android.widget.EditText;

public abstract class EditTextHelper {
    public static boolean hasInputType(EditText editText) {
        return (editText.getInputType() != InputType.TYPE_NULL);
    }
}
