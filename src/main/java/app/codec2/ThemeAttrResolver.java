/*
 * Reads one attribute against the platform Animation_Activity style and returns its resource id,
 * or -1 when it is unset.
 */
package app.codec2;

import android.content.Context;
import android.content.res.TypedArray;

public abstract class ThemeAttrResolver {

    public static int resolveStyleResource(Context context, int themeAttributeId) {
        TypedArray typedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[] { themeAttributeId });
        int attrValue = typedArray.getResourceId(0, -1);
        // The TypedArray is recycled only after its value has been read.
        typedArray.recycle();
        return attrValue;
    }
}
