/*
 * Holds a DetectionResult and keeps the bounds and corner points it returned at construction in
 * public fields. getClampedValue maps 0 and anything above 4096 to -1, while negative values come
 * back unchanged.
 */
package app.scan.view;

import android.graphics.Point;
import android.graphics.Rect;

import detection.DetectionResult;

public final class Barcode {

  public final Point[] corners;

  public final Rect bounds;

  public final DetectionResult result;

  public Barcode(DetectionResult result) {
        this.result = result;
        this.bounds = result.getBounds();
        this.corners = result.getCorners();
    }

  /** Returns the result's value, or -1 when it is 0 or above 4096. */
  public final int getClampedValue() {
  int format = result.getValue();
  if (format > 4096) {
    return -1;
  } else if (format == 0) {
    return -1;
  }
  else {
    return format;
  }
  }

}
