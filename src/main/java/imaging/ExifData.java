package imaging;

import androidx.exifinterface.media.ExifInterface;

import exif.ExifReader;

// The Exif data of a captured image, read back from its JPEG bytes.
public final class ExifData {
    public final ExifInterface exif;

    public ExifData(ExifReader reader) {
        this.exif = reader.exif;
    }

    public int getRotation() {
        return exif.getRotationDegrees();
    }

    public int getWidth() {
        return exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0);
    }

    public int getHeight() {
        return exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0);
    }
}
