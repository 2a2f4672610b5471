/*
 * Converts dp to pixels by scaling with xdpi over 160 and rounding; for example, xdpi 320 turns 10
 * dp into 20.
 */
package app.codec2;

import android.content.Context;
import android.util.DisplayMetrics;

public abstract class DensityUtil {

    public static int dpToPixels(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT;
        return Math.round(((float) dp) * density);
    }
}
