package attrs;

// Attribute set read for an image view: 0 src, 1 compat src, 2 tint, 3 tint mode. The compat
// source has no platform id, so slot 1 reads android:src as well.
public final class ImageStyleables {
    public static final int[] imageView = {
        android.R.attr.src, android.R.attr.src, android.R.attr.tint, android.R.attr.tintMode
    };
}
