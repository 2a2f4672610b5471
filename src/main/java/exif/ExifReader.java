package exif;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

// Reads the Exif tags of a JPEG given as a stream.
public final class ExifReader {
    public final ExifInterface exif;

    public ExifReader(InputStream stream) throws IOException {
        this.exif = new ExifInterface(stream);
    }

    public String getAttribute(String tag) {
        return exif.getAttribute(tag);
    }
}
