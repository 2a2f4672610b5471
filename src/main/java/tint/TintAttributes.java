package tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

// Styled attributes of a view, read with their theme so color lists resolve.
public final class TintAttributes {
    public final Object array;
    private final Context context;

    private TintAttributes(Context context, TypedArray array) {
        this.context = context;
        this.array = array;
    }

    public static TintAttributes obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        return new TintAttributes(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    // A color-list resource is loaded through the context; a plain color falls back to the array.
    public ColorStateList getColorStateList(int index) {
        TypedArray typedArray = (TypedArray) this.array;
        if (typedArray.hasValue(index)) {
            int resId = typedArray.getResourceId(index, 0);
            if (resId != 0) {
                ColorStateList list = this.context.getColorStateList(resId);
                if (list != null) {
                    return list;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    public void recycle() {
        ((TypedArray) this.array).recycle();
    }
}
