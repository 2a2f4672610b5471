package capture;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

import imaging.ExifData;

// One captured image on its way through processing: the image (or its encoded bytes) with the
// metadata that stays with it.
public final class ImagePacket {
    public final Object image;
    public final ExifData exif;
    public final int format;
    public final Size size;
    public final Rect cropRect;
    public final int rotationDegrees;
    public final Matrix transform;
    public final Object captureResult;

    public ImagePacket(Object image, ExifData exif, int format, Size size, Rect cropRect, int rotationDegrees, Matrix transform, Object captureResult) {
        this.image = image;
        this.exif = exif;
        this.format = format;
        this.size = size;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.transform = transform;
        this.captureResult = captureResult;
    }
}
