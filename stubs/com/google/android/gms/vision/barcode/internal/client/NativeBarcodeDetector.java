// Stand-in for the Play-services INativeBarcodeDetector: a local binder that decodes the frame it is sent with
// ZXing and replies with BarcodeParcel results; a frame that cannot be read is answered with an exception.
package com.google.android.gms.vision.barcode.internal.client;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Parcel;

import app.binder.BinderStub;
import app.codec2.BarcodeParcel;
import app.codec2.SizedRecord;
import app.wrapper.ObjectWrapper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class NativeBarcodeDetector extends BinderStub {
    public static final String DESCRIPTOR = "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector";
    // ML Kit format bits, in the order of ZXING_FORMATS.
    private static final int[] FORMAT_BITS = {1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048, 4096};
    private static final BarcodeFormat[] ZXING_FORMATS = {BarcodeFormat.CODE_128, BarcodeFormat.CODE_39,
            BarcodeFormat.CODE_93, BarcodeFormat.CODABAR, BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13,
            BarcodeFormat.EAN_8, BarcodeFormat.ITF, BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A,
            BarcodeFormat.UPC_E, BarcodeFormat.PDF_417, BarcodeFormat.AZTEC};

    private final int formats;

    public NativeBarcodeDetector(int formats) {
        super(DESCRIPTOR);
        this.formats = formats;
    }

    @Override
    protected boolean dispatch(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            return false;
        }
        Object frame = ObjectWrapper.unwrap(data.readStrongBinder());
        SizedRecord metadata = data.readInt() != 0 ? (SizedRecord) SizedRecord.CREATOR.createFromParcel(data) : null;
        BarcodeParcel[] results;
        try {
            results = detect(frame, metadata);
        } catch (IllegalArgumentException | IllegalStateException e) {
            reply.writeException(e);
            return true;
        }
        reply.writeNoException();
        reply.writeTypedArray(results, 0);
        return true;
    }

    private BarcodeParcel[] detect(Object frame, SizedRecord metadata) {
        LuminanceSource source = luminance(frame, metadata);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        List<BarcodeFormat> wanted = new ArrayList<>();
        for (int k = 0; k < FORMAT_BITS.length; k++) {
            if (formats == 0 || (formats & FORMAT_BITS[k]) != 0) {
                wanted.add(ZXING_FORMATS[k]);
            }
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, wanted);
        Result[] found;
        BitMatrix black;
        try {
            // Codes are found here with ZXing's multiple-code reader on a binarized frame, not
            // with Play services' own native detector, so results and corners can differ from the
            // real service.
            BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(source));
            found = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(image, hints);
            black = image.getBlackMatrix();
        } catch (NotFoundException e) {
            // A readable frame without a barcode gives no results.
            return new BarcodeParcel[0];
        }
        BarcodeParcel[] out = new BarcodeParcel[found.length];
        for (int k = 0; k < found.length; k++) {
            out[k] = toParcel(found[k], black);
        }
        return out;
    }

    // Whether row other repeats row's modules between left and right (at least 90% alike).
    private static boolean sameRow(BitMatrix black, int left, int right, int row, int other) {
        int same = 0;
        for (int x = left; x <= right; x++) {
            if (black.get(x, row) == black.get(x, other)) {
                same++;
            }
        }
        return same * 10 >= (right - left + 1) * 9;
    }

    // The frame's luminance: a Bitmap, or NV21/YUV bytes whose first width*height bytes are the Y plane.
    private static LuminanceSource luminance(Object frame, SizedRecord metadata) {
        if (frame instanceof Bitmap) {
            Bitmap bitmap = (Bitmap) frame;
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            return new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        }
        byte[] bytes;
        if (frame instanceof ByteBuffer) {
            ByteBuffer buffer = ((ByteBuffer) frame).duplicate();
            buffer.rewind();
            bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
        } else if (frame instanceof byte[]) {
            bytes = (byte[]) frame;
        } else {
            throw new IllegalArgumentException("Unsupported image: " + frame);
        }
        if (metadata == null || metadata.width <= 0 || metadata.height <= 0) {
            throw new IllegalArgumentException("Image size is missing");
        }
        if (bytes.length < metadata.width * metadata.height) {
            throw new IllegalArgumentException("Image data of " + bytes.length + " bytes does not hold a "
                    + metadata.width + "x" + metadata.height + " frame");
        }
        return new PlanarYUVLuminanceSource(bytes, metadata.width, metadata.height, 0, 0, metadata.width,
                metadata.height, false);
    }

    private static BarcodeParcel toParcel(Result result, BitMatrix black) {
        int format = 0;
        for (int k = 0; k < ZXING_FORMATS.length; k++) {
            if (ZXING_FORMATS[k] == result.getBarcodeFormat()) {
                format = FORMAT_BITS[k];
            }
        }
        String text = result.getText();
        ResultPoint[] found = result.getResultPoints();
        List<Point> points = new ArrayList<>();
        if (found != null) {
            for (ResultPoint p : found) {
                if (p != null) {
                    points.add(new Point(Math.round(p.getX()), Math.round(p.getY())));
                }
            }
        }
        // A QR code's finder centres are bottom-left, top-left, top-right; the fourth corner completes them.
        if (result.getBarcodeFormat() == BarcodeFormat.QR_CODE && points.size() >= 3) {
            Point bl = points.get(0);
            Point tl = points.get(1);
            Point tr = points.get(2);
            points = new ArrayList<>(List.of(tl, tr, new Point(tr.x + bl.x - tl.x, tr.y + bl.y - tl.y), bl));
        }
        // A 1-D code is found on one row; its corners are where the rows above and below stop repeating that row.
        if (points.size() == 2 && points.get(0).y == points.get(1).y) {
            int left = Math.min(points.get(0).x, points.get(1).x);
            int right = Math.max(points.get(0).x, points.get(1).x);
            int row = points.get(0).y;
            int top = row;
            while (top > 0 && sameRow(black, left, right, row, top - 1)) {
                top--;
            }
            int bottom = row;
            while (bottom < black.getHeight() - 1 && sameRow(black, left, right, row, bottom + 1)) {
                bottom++;
            }
            points = new ArrayList<>(List.of(new Point(left, top), new Point(right, top), new Point(right, bottom),
                    new Point(left, bottom)));
        }
        return ValueParser.parse(format, text, text.getBytes(StandardCharsets.UTF_8), points.toArray(new Point[0]),
                result);
    }
}
