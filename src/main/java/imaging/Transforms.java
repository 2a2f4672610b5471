package imaging;

import android.graphics.RectF;

// Geometry shared by the image transforms.
public final class Transforms {
    // The normalized device coordinate space: -1 to 1 on both axes.
    public static final RectF normalizedRect = new RectF(-1.0f, -1.0f, 1.0f, 1.0f);

    private Transforms() {
    }
}
