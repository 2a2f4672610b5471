/*
 * Turns a camera frame into JPEG bytes in three steps. toNv21 copies the planes into one tightly
 * packed buffer, YuvImage compresses it, and withOrientation splices an Exif block into the
 * result. The frame is only read, and each call allocates its own buffers.
 */
package app.codec2;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import codec.EncodingException;
import scanner.tasks.ImageFrame;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

// Encodes a YUV_420_888 frame to JPEG: the frame is repacked as NV21, the crop rect is compressed
// at the given quality, and the rotation is recorded as the Exif orientation.
public final class JpegEncoder {
    private JpegEncoder() {
    }

    public static byte[] encode(ImageFrame image, Rect cropRect, int quality, int rotationDegrees) throws EncodingException {
        int width = image.width();
        int height = image.height();
        byte[] nv21 = toNv21(image, width, height);
        YuvImage yuvImage = new YuvImage(nv21, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!yuvImage.compressToJpeg(cropRect, quality, out)) {
            throw new EncodingException("YuvImage failed to encode jpeg.");
        }
        return withOrientation(out.toByteArray(), rotationDegrees);
    }

    // Y plane first, then V and U interleaved, honouring each plane's row and pixel strides.
    private static byte[] toNv21(ImageFrame image, int width, int height) {
        var planes = image.planes();
        // NV21 holds a full Y plane plus chroma at quarter resolution, so 1.5 bytes per pixel. For
        // 640x480 that is 307200 + 153600 = 460800 bytes.
        byte[] nv21 = new byte[width * height * 3 / 2];
        int pos = 0;
        ByteBuffer yBuffer = planes[0].buffer();
        int yRowStride = planes[0].rowStride();
        int yPixelStride = planes[0].pixelStride();
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // Absolute gets leave the buffer position untouched and skip row padding. With
                // rowStride 656 and width 640, the 16 trailing bytes of each row are never copied.
                nv21[pos++] = yBuffer.get(row * yRowStride + col * yPixelStride);
            }
        }
        ByteBuffer uBuffer = planes[1].buffer();
        ByteBuffer vBuffer = planes[2].buffer();
        int uvRowStride = planes[1].rowStride();
        int uvPixelStride = planes[1].pixelStride();
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                // U and V are read at the same offset using plane 1's strides, which relies on
                // both chroma planes sharing row and pixel stride.
                int index = row * uvRowStride + col * uvPixelStride;
                nv21[pos++] = vBuffer.get(index);
                nv21[pos++] = uBuffer.get(index);
            }
        }
        return nv21;
    }

    // Inserts an APP1 Exif segment holding only the orientation tag right after the JPEG SOI marker.
    private static byte[] withOrientation(byte[] jpeg, int rotationDegrees) {
        int orientation;
        // Normalising first handles negative rotations too: -90 becomes 270, giving orientation 8.
        switch (((rotationDegrees % 360) + 360) % 360) {
            case 90:
                orientation = 6;
                break;
            case 180:
                orientation = 3;
                break;
            case 270:
                orientation = 8;
                break;
            default:
                orientation = 1;
                break;
        }
        byte[] tiff = {
                'M', 'M', 0, 42, 0, 0, 0, 8,
                0, 1,
                0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, (byte) orientation, 0, 0,
                0, 0, 0, 0};
        byte[] header = {'E', 'x', 'i', 'f', 0, 0};
        // The length field counts its own 2 bytes plus the 6-byte Exif header and the 26-byte TIFF
        // block, giving 34.
        int segmentLength = 2 + header.length + tiff.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream(jpeg.length + segmentLength + 2);
        // The first two bytes are the SOI marker. The APP1 segment must follow it directly, and
        // the rest of the JPEG follows unchanged.
        out.write(jpeg, 0, 2);
        out.write(0xFF);
        out.write(0xE1);
        out.write(segmentLength >> 8);
        out.write(segmentLength & 0xFF);
        out.write(header, 0, header.length);
        out.write(tiff, 0, tiff.length);
        out.write(jpeg, 2, jpeg.length - 2);
        return out.toByteArray();
    }
}
