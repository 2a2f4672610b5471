/*
 * Tests the barcode plug-in end to end through the message channel, with no camera. Each test
 * attaches a fresh plug-in to a new messenger and sends "processImage" calls. The NV21 frames come
 * from the example test's ZXing helpers. The tests check the barcode maps for a QR code and a Code
 * 128 code, an empty list for a blank frame, the detector error for a frame that is too short, the
 * replies to "close" and to an unknown method, and that no call is answered once the plug-in is
 * detached.
 */
package barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import barcode.plugin.BarcodeScanningPlugin;

import com.google.zxing.BarcodeFormat;

import engine.FlutterPluginBinding;

import example.BarcodeScanningExampleTest;

import messages.BinaryMessenger;
import messages.Reply;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BarcodeScanningPluginTest {
    static final String CHANNEL = "google_mlkit_barcode_scanning";
    BinaryMessenger messenger;
    FlutterPluginBinding binding;
    BarcodeScanningPlugin plugin;

    /**
     * Runs before every test, so each test gets its own messenger and a newly attached plug-in,
     * and no detector state carries over between tests.
     */
    @Before
    public void attach() {
        messenger = new BinaryMessenger();
        binding = new FlutterPluginBinding(RuntimeEnvironment.getApplication(), messenger);
        plugin = new BarcodeScanningPlugin();
        plugin.onAttachedToEngine(binding);
    }

    /**
     * Every scan uses detector id "s1" and the formats list [0], so the tests vary only the frame
     * and its size.
     */
    Reply scan(byte[] bytes, int width, int height) {
        return messenger.invokeMethod(CHANNEL, "processImage",
                BarcodeScanningExampleTest.call("s1", Arrays.asList(0), bytes, width, height));
    }

    @Test
    public void scanAnswersBarcodeMaps() throws Exception {
        // The QR code text is drawn into a 200x200 frame, and the reply's result must be a list
        // with one barcode map in it.
        Reply reply = scan(BarcodeScanningExampleTest.nv21(BarcodeFormat.QR_CODE, "hello g1", 200, 200), 200, 200);
        List results = (List) reply.result;
        assertEquals(1, results.size());
        Map map = (Map) results.get(0);
        assertEquals("hello g1", map.get("rawValue"));
        // 256 and, further down, 1 are the format numbers the plug-in sends for QR and Code 128;
        // the checks pin those values.
        assertEquals(256, map.get("format"));
        assertEquals(7, map.get("type"));
        Map rect = (Map) map.get("rect");
        // Checks only that the bounding box has a positive width, not its exact pixels, because
        // those depend on ZXing's scaling and margin.
        assertTrue((Integer) rect.get("right") > (Integer) rect.get("left"));
        assertEquals(4, ((List) map.get("points")).size());

        // The second scan reuses id "s1" with a wider 300x100 frame, so one detector id has to
        // handle frames of different sizes.
        Reply bar = scan(BarcodeScanningExampleTest.nv21(BarcodeFormat.CODE_128, "ABC-123", 300, 100), 300, 100);
        Map code = (Map) ((List) bar.result).get(0);
        assertEquals("ABC-123", code.get("rawValue"));
        assertEquals(1, code.get("format"));
    }

    @Test
    public void blankImageAnswersEmptyList() {
        Reply reply = scan(BarcodeScanningExampleTest.blank(120, 120), 120, 120);
        // A frame with nothing in it must answer an empty list, not null and not an error.
        assertEquals(Arrays.asList(), reply.result);
    }

    @Test
    public void unreadableImageAnswersDetectorError() {
        // A 120x120 NV21 frame needs 120*120*3/2 = 21600 bytes, so a 3-byte array must fail, and
        // the error message must name the actual length.
        Reply reply = scan(new byte[] {1, 2, 3}, 120, 120);
        assertEquals("BarcodeDetectorError", reply.errorCode);
        assertTrue(reply.errorMessage.contains("3 bytes"));
        assertNull(reply.errorDetails);
    }

    @Test
    public void closeAnswersNullAndUnknownIsNotImplemented() {
        Map<String, Object> args = new HashMap<>();
        args.put("id", "s1");
        Reply close = messenger.invokeMethod(CHANNEL, "close", args);
        assertTrue(close.answered);
        assertNull(close.result);
        assertNull(close.errorCode);
        // A method name the plug-in does not handle must be marked not implemented, rather than
        // answered with an error.
        assertTrue(messenger.invokeMethod(CHANNEL, "somethingElse", args).notImplemented);
    }

    @Test
    public void detachLeavesCallsUnanswered() {
        // Once detached, invokeMethod must return null for a call nobody answers, and nothing may
        // be recorded in the messenger's sent list.
        plugin.onDetachedFromEngine(binding);
        assertNull(scan(BarcodeScanningExampleTest.blank(50, 50), 50, 50));
        assertFalse(messenger.sent.size() > 0);
    }
}
