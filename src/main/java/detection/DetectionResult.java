package detection;

import android.graphics.Point;
import android.graphics.Rect;

// One detection: where it was found and the value (format) it was recognised as.
public interface DetectionResult {
    Rect getBounds();

    Point[] getCorners();

    int getValue();
}
