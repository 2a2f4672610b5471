/*
 * Holds the helpers the plug-in tests share and a runnable walk-through that prints each reply.
 * call builds the argument map for "processImage". nv21 draws a ZXing-encoded barcode into the
 * luminance plane of a frame that blank prepares. In the walk-through, run attaches the plug-in,
 * sends scans of a QR code, a Wi-Fi QR code, a Code 128 code, a blank frame and an unreadable
 * frame, then an unknown method and "close", and finally detaches and makes one more call.
 */
package example;

import android.content.Context;

import barcode.plugin.BarcodeScanningPlugin;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import engine.FlutterPluginBinding;

import messages.BinaryMessenger;
import messages.Reply;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Start of the barcode scanning job: attaches the plug-in to the host stand-in, scans generated images,
// closes the scanner and detaches, printing every answer.
@RunWith(RobolectricTestRunner.class)
public class BarcodeScanningExampleTest {
    static final String CHANNEL = "google_mlkit_barcode_scanning";

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BinaryMessenger messenger = new BinaryMessenger();
        FlutterPluginBinding binding = new FlutterPluginBinding(context, messenger);
        BarcodeScanningPlugin plugin = new BarcodeScanningPlugin();
        plugin.onAttachedToEngine(binding);

        show("QR code", messenger.invokeMethod(CHANNEL, "processImage",
                call("scanner-1", Arrays.asList(0), nv21(BarcodeFormat.QR_CODE, "Hello from the example", 240, 240), 240, 240)));
        // Same detector id as the other calls, but this call passes [256] as its formats list
        // instead of [0].
        show("Wi-Fi QR code", messenger.invokeMethod(CHANNEL, "processImage",
                call("scanner-1", Arrays.asList(256), nv21(BarcodeFormat.QR_CODE, "WIFI:S:home-net;T:WPA;P:secret;;", 240, 240), 240, 240)));
        show("Code 128", messenger.invokeMethod(CHANNEL, "processImage",
                call("scanner-1", Arrays.asList(0), nv21(BarcodeFormat.CODE_128, "CODE-12345", 320, 120), 320, 120)));
        show("blank image", messenger.invokeMethod(CHANNEL, "processImage",
                call("scanner-1", Arrays.asList(0), blank(200, 200), 200, 200)));
        // Three bytes cannot fill a 200x200 frame, so this reply shows the detector error rather
        // than a list.
        show("unreadable bytes", messenger.invokeMethod(CHANNEL, "processImage",
                call("scanner-1", Arrays.asList(0), new byte[] {1, 2, 3}, 200, 200)));
        show("unknown method", messenger.invokeMethod(CHANNEL, "vision#unknown", new HashMap<>()));
        Map<String, Object> close = new HashMap<>();
        close.put("id", "scanner-1");
        show("close", messenger.invokeMethod(CHANNEL, "close", close));

        // After detaching, the same call gets no handler; invokeMethod then returns null, and the
        // line below prints "no answer".
        plugin.onDetachedFromEngine(binding);
        Reply after = messenger.invokeMethod(CHANNEL, "processImage",
                call("scanner-1", Arrays.asList(0), blank(200, 200), 200, 200));
        System.out.println("after detach: " + (after == null ? "no answer" : after));
    }

    /**
     * Only a non-empty result list is printed barcode by barcode; anything else is printed as the
     * reply itself, whether that is an empty list, an error reply or null.
     */
    public static void show(String what, Reply reply) {
        if (reply != null && reply.result instanceof List && !((List) reply.result).isEmpty()) {
            System.out.println(what + ": success, " + ((List) reply.result).size() + " barcode(s)");
            for (Object barcode : (List) reply.result) {
                System.out.println("  " + barcode);
            }
        } else {
            System.out.println(what + ": " + reply);
        }
    }

    /**
     * The barcode plug-in reads this argument layout: the detector id, the formats list, and an
     * imageData map with the bytes, size, rotation 0 and the NV21 format code. Width and height
     * must match the byte array, or the plug-in answers its detector error.
     */
    public static Map<String, Object> call(String id, List<Integer> formats, byte[] bytes, int width, int height) {
        Map<String, Object> imageData = new HashMap<>();
        imageData.put("bytes", bytes);
        imageData.put("width", width);
        imageData.put("height", height);
        imageData.put("rotation", 0);
        imageData.put("imageFormat", 17); // NV21
        Map<String, Object> args = new HashMap<>();
        args.put("id", id);
        args.put("formats", formats);
        args.put("imageData", imageData);
        return args;
    }

    // An NV21 frame holding the code drawn by ZXing's writer: black modules on white, neutral chroma.
    public static byte[] nv21(BarcodeFormat format, String text, int width, int height) throws Exception {
        // Asks ZXing for a quiet zone of 4 modules around the code, which the detector needs to
        // locate it.
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.MARGIN, 4);
        // The BitMatrix is requested at the frame's own size, so the loop below can read it pixel
        // by pixel with the same x and y.
        BitMatrix matrix = new MultiFormatWriter().encode(text, format, width, height, hints);
        // Starting from a blank frame leaves white luminance and neutral chroma, so only the set
        // modules need writing.
        byte[] frame = blank(width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    // Only the luminance plane, the first width*height bytes, is changed: a set
                    // module becomes 0, which is black, at row-major index y*width+x.
                    frame[y * width + x] = 0;
                }
            }
        }
        return frame;
    }

    public static byte[] blank(int width, int height) {
        // NV21 keeps a full-size luminance plane followed by interleaved chroma at a quarter of
        // the resolution. For example, 200x200 gives 40000 + 20000 = 60000 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // Fills everything with 255 first, which is white luminance; the next line then overwrites
        // the chroma part.
        Arrays.fill(frame, (byte) 255);
        // From width*height to the end, 128 is the neutral chroma value, so the frame has no
        // colour cast.
        Arrays.fill(frame, width * height, frame.length, (byte) 128);
        return frame;
    }
}
