package text;

import android.widget.EditText;

// Holds the EditText whose emoji and input handling a holder takes care of.
public final class EditTextHelper {
    public final EditText editText;

    public EditTextHelper(EditText editText) {
        if (editText == null) {
            throw new NullPointerException("editText cannot be null");
        }
        this.editText = editText;
    }
}
