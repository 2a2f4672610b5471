/*
 * Abstract contract for a text field helper: it maps a transformation method and an array of input
 * filters to new ones, and sets or reports all-caps and password modes.
 */
package app.codec2;

import android.text.InputFilter;
import android.text.method.TransformationMethod;

public abstract class TextFieldDelegate {
    public abstract TransformationMethod applyTransformation(TransformationMethod transformationMethod);

    public abstract void setAllCaps(boolean allCaps);

    public abstract void setPasswordMode(boolean passwordMode);

    public abstract InputFilter[] applyFilters(InputFilter[] inputFilters);

    public abstract boolean isAllCaps();
}
