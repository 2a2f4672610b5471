package text;

import android.widget.TextView;

// Holds the TextView whose emoji handling an adapter takes care of.
public final class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.textView = textView;
    }
}
