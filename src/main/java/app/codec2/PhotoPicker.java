/*
 * Helpers for the photo-picker intent: one looks up a system activity that handles the pick-images
 * action, and the other maps a MediaFilter to the MIME type string to request.
 */
package app.codec2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.checks.Checks;
import app.errors.CodedException;
import app.picker.AnyMediaFilter;
import app.picker.ImageFilter;
import app.picker.MediaFilter;
import app.picker.VideoFilter;

public abstract class PhotoPicker {

    public static ResolveInfo resolveActivity(Activity context) {
        Checks.checkNotNull(context, "context");
        Intent intent = new Intent("androidx.activity.result.contract.action.PICK_IMAGES");
        // With MATCH_SYSTEM_ONLY only system apps qualify, and resolveActivity returns null when
        // none does.
        return context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY | PackageManager.MATCH_SYSTEM_ONLY);
    }

    // A null result means that images and videos are both accepted.
    public static String getMimeType(MediaFilter input) {
        Checks.checkNotNull(input, "input");
        if (input instanceof ImageFilter) {
            return "image/*";
        }
        if (input instanceof VideoFilter) {
            return "video/*";
        }
        if (input instanceof AnyMediaFilter) {
            return null;
        }
        // Any other MediaFilter subtype ends up here and throws, so a new filter type needs its
        // own branch above.
        throw new CodedException(13);
    }
}
