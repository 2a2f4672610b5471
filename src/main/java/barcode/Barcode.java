package barcode;

import android.graphics.Point;
import android.graphics.Rect;

import mlbarcode.BarcodeSource;

// One detected barcode; bounding box and corner points are read from its source once.
public final class Barcode {
    public final BarcodeSource source;
    public final Rect boundingBox;
    public final Point[] cornerPoints;

    public Barcode(BarcodeSource source) {
        this.source = source;
        this.boundingBox = source.getBoundingBox();
        Point[] points = source.getCornerPoints();
        this.cornerPoints = points != null ? points : new Point[0];
    }

    // The source's format, or -1 when it is 0 or above 4096 (unknown).
    public int getFormat() {
        int format = source.getFormat();
        if (format > 4096 || format == 0) {
            return -1;
        }
        return format;
    }
}
