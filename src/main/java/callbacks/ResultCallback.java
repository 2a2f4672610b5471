/*
 * Serves barcode-scanning method-channel calls from a cache of native detectors keyed by the
 * caller's "id". onMethodCall picks the handler by method name. processImage builds a frame and
 * its SizedRecord from a file path or from raw bytes, gets the detector through detector(), and
 * wraps each returned parcel in a Barcode. It answers the list through a MultiDispatchHandler
 * around the same result. The detectors map is shared by "close" and detector(), so closing an id
 * makes the next processImage for it create a fresh detector.
 */
package callbacks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;

import app.camera.bridge.MultiDispatchHandler;
import app.codec2.BarcodeCreatorProxy;
import app.codec2.BarcodeDetectorProxy;
import app.codec2.BarcodeParcel;
import app.codec2.BarcodeRequest;
import app.codec2.SizedRecord;
import app.wrapper.ObjectWrapper;

import barcode.Barcode;
import barcode.ParcelBarcodeSource;
import barcode.plugin.BarcodeErrorReporter;

import channels.MethodCallHandler;

import com.google.android.gms.vision.barcode.internal.client.NativeBarcodeDetectorCreator;

import results.MethodChannelResult;

import scanning.ScanHandler;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Kind 21: handles the barcode scanning channel. "processImage" runs the scanner of the given id
 * (created on first use) over the image and answers the barcode maps; "close" releases a scanner.
 */
public final class ResultCallback implements MethodCallHandler {
    public final Context context;
    public final int kind;
    // Open detectors by scanner id.
    public final Map<String, BarcodeDetectorProxy> detectors = new HashMap<>();

    public ResultCallback(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onMethodCall(String method, Object arguments, MethodChannelResult result) {
        Map args = (Map) arguments;
        switch (method) {
            case "processImage":
                processImage(args, result);
                return;
            case "close":
                // Removing an id that has no detector changes nothing and still answers success.
                detectors.remove((String) args.get("id"));
                result.success(null);
                return;
            default:
                result.notImplemented();
        }
    }

    private void processImage(Map args, MethodChannelResult result) {
        // The reporter is built before the try so that any exception below, including a failed
        // detector creation or a bad argument cast, is answered through this same result.
        BarcodeErrorReporter reporter = new BarcodeErrorReporter(result);
        try {
            BarcodeDetectorProxy detector = detector((String) args.get("id"), (List) args.get("formats"));
            Map imageData = (Map) args.get("imageData");
            Object frame;
            SizedRecord metadata;
            String path = (String) imageData.get("path");
            // A path takes precedence: when imageData has both "path" and "bytes", the bytes are
            // ignored.
            if (path != null) {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap == null) {
                    // decodeFile gives null for a file it cannot read or decode; throwing here
                    // sends that case to the reporter instead of passing a null frame on.
                    throw new IOException("Unable to read image file " + path);
                }
                frame = bitmap;
                // A decoded bitmap carries its own pixel format and upright orientation, so the
                // record uses format -1 and rotation 0, with only the bitmap's width and height.
                metadata = new SizedRecord(-1, bitmap.getWidth(), bitmap.getHeight(), 0, SystemClock.elapsedRealtime());
            } else {
                frame = ByteBuffer.wrap((byte[]) imageData.get("bytes"));
                // Missing numeric keys read as 0 through intOf, and the rotation in degrees is
                // reduced to quarter turns.
                metadata = new SizedRecord(intOf(imageData.get("imageFormat")), intOf(imageData.get("width")),
                        intOf(imageData.get("height")), rotation(intOf(imageData.get("rotation"))),
                        SystemClock.elapsedRealtime());
            }
            BarcodeParcel[] parcels = detector.detect(new ObjectWrapper(frame), metadata);
            List<Barcode> barcodes = new ArrayList<>();
            // A null array from the detector is answered as an empty list, not as an error.
            if (parcels != null) {
                for (BarcodeParcel parcel : parcels) {
                    barcodes.add(new Barcode(new ParcelBarcodeSource(parcel)));
                }
            }
            new MultiDispatchHandler(new ScanHandler(), result, 20).onSuccess(barcodes);
        } catch (Exception e) {
            reporter.onError(e);
        }
    }

    // The scanner of this id, created with the requested formats (their bits or-ed; none means all).
    private BarcodeDetectorProxy detector(String id, List formats) {
        // A cached detector is returned as is, so the formats of a later call with the same id
        // have no effect.
        BarcodeDetectorProxy detector = detectors.get(id);
        if (detector != null) {
            return detector;
        }
        // For example, formats [1, 16] give mask 17; a null or empty list leaves the mask at 0.
        int mask = 0;
        if (formats != null) {
            for (Object format : formats) {
                mask |= intOf(format);
            }
        }
        NativeBarcodeDetectorCreator service = new NativeBarcodeDetectorCreator();
        BarcodeCreatorProxy creator = new BarcodeCreatorProxy(service, NativeBarcodeDetectorCreator.DESCRIPTOR, 2);
        detector = creator.newBarcodeDetector(new ObjectWrapper(context), new BarcodeRequest(mask));
        // A failed creation is not put in the map, so the next call with this id tries again.
        if (detector == null) {
            throw new IllegalStateException("Barcode detector could not be created");
        }
        detectors.put(id, detector);
        return detector;
    }

    private static int intOf(Object value) {
        // Null reads as 0; a value that is not a Number throws ClassCastException, which
        // processImage reports.
        return value == null ? 0 : ((Number) value).intValue();
    }

    // Rotation in degrees to the detector's quarter-turn count.
    private static int rotation(int degrees) {
        // 270 gives 3 and 45 gives 0; the mask wraps full turns, so 450 gives 1 and -90 gives 3.
        return (degrees / 90) & 3;
    }
}
