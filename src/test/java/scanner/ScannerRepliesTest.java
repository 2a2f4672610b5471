/*
 * Tests how ScanTask turns scanner outcomes into replies. A start result becomes an eight-entry
 * map answered to a ResultCallback, and start exceptions become error answers with fixed codes.
 * Barcode events and errors go out on the event channel through a StreamSink, and the plugin's
 * pending result is answered only once. The callback appends every answer to answers, and each
 * error is recorded as a list of code, message and details. The BinaryMessenger records each
 * outgoing message as a channel-name and payload pair, which sent(i) checks and decodes with the
 * same EnvelopeCodec the channel uses.
 */
package scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import channels.ChannelMessenger;
import channels.EnvelopeCodec;
import channels.StreamChannel;
import channels.StreamSink;
import holders.TaggedPair;
import messages.BinaryMessenger;
import plugin.AlreadyStartedException;
import plugin.CameraOpenException;
import plugin.NoCameraException;
import plugin.ScannerPlugin;
import plugin.ScannerStreamHandler;
import results.ChannelPayload;
import results.ResultCallback;
import scanner.tasks.ScanTask;
import startup.StartResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ScannerRepliesTest {
    static final String EVENTS = "dev.steenbakker.mobile_scanner/scanner/event";
    final BinaryMessenger host = new BinaryMessenger();
    final EnvelopeCodec codec = new EnvelopeCodec();
    /**
     * The channel and host share one codec, so whatever the channel encodes, sent(i) can decode.
     */
    final StreamChannel channel = new StreamChannel(new ChannelMessenger(host), EVENTS, codec);
    final List<Object> answers = new ArrayList<>();
    final ResultCallback result = answers::add;

    // Decodes the i-th message the host got on the event channel.
    Object sent(int i) {
        assertEquals(EVENTS, host.sent.get(i)[0]);
        // Decoding an error envelope throws EnvelopeError instead of returning a value, which the
        // barcode-error test relies on.
        return codec.decodeEnvelope((ByteBuffer) host.sent.get(i)[1]);
    }

    @Test
    public void startReplyAnswersTheEightEntryMap() {
        // The StartResult arguments map to the reply as follows: 7L is textureId; 1280.0 and 720.0
        // sit under size as width and height; and 1, true, 90, 0, 2 and 1 are, in order,
        // naturalDeviceOrientation, handlesCropAndRotation, sensorOrientation, currentTorchState,
        // numberOfCameras and cameraDirection.
        new ScanTask(result, new StartResult(7L, 1280.0, 720.0, 1, true, 90, 0, 2, 1), 28).run();
        Map reply = (Map) answers.get(0);
        // The count is eight and not nine because width and height are nested in one size entry.
        assertEquals(8, reply.size());
        assertEquals(7L, reply.get("textureId"));
        Map<String, Object> size = new HashMap<>();
        size.put("width", 1280.0);
        size.put("height", 720.0);
        assertEquals(size, reply.get("size"));
        assertEquals(1, reply.get("naturalDeviceOrientation"));
        assertEquals(true, reply.get("handlesCropAndRotation"));
        assertEquals(90, reply.get("sensorOrientation"));
        assertEquals(0, reply.get("currentTorchState"));
        assertEquals(2, reply.get("numberOfCameras"));
        assertEquals(1, reply.get("cameraDirection"));
    }

    @Test
    public void startErrorsAnswerTheirCodes() {
        Exception[] errors = {new AlreadyStartedException(), new CameraOpenException(), new NoCameraException(),
                new IllegalStateException("x")};
        for (Exception error : errors) {
            // Each exception yields exactly one answer with null details. The
            // IllegalStateException, being none of the three plugin exceptions, falls through to
            // the generic code.
            new ScanTask(error, result, 29).run();
        }
        assertEquals(Arrays.asList(
                Arrays.asList("MOBILE_SCANNER_ALREADY_STARTED_ERROR", "The scanner was already started.", null),
                Arrays.asList("MOBILE_SCANNER_CAMERA_ERROR", "An error occurred when opening the camera.", null),
                Arrays.asList("MOBILE_SCANNER_NO_CAMERA_ERROR", "No cameras available.", null),
                Arrays.asList("MOBILE_SCANNER_GENERIC_ERROR", "An unknown error occurred.", null)), answers);
    }

    @Test
    public void barcodeEventsReachTheSinkOrAreDropped() {
        ScannerStreamHandler handler = new ScannerStreamHandler();
        // With a null sink, and with a handler nobody has listened to, both events are dropped
        // silently and nothing is sent.
        new ScanTask(new TaggedPair(null, null, 0), "lost", 24).run();
        new ScanTask(handler, new ChannelPayload("barcode", "lost"), 26).run();
        assertTrue(host.sent.isEmpty());

        // listen registers the handler, and onListen stores the sink that later sends use through
        // handler.sink.
        handler.onListen(channel.listen(handler));
        new ScanTask(new TaggedPair(handler.sink, null, 0), "raw", 24).run();
        new ScanTask(handler, new ChannelPayload("barcode", Arrays.asList("ABC")), 26).run();
        // The kind-24 task sends its string unchanged, while the kind-26 task wraps its payload in
        // a map of name and data.
        assertEquals("raw", sent(0));
        Map<String, Object> event = new HashMap<>();
        event.put("name", "barcode");
        event.put("data", Arrays.asList("ABC"));
        assertEquals(event, sent(1));
        assertEquals(2, host.sent.size());
    }

    @Test
    public void barcodeErrorGoesOnTheEventChannelOnlyFromTheCurrentOpenSink() {
        StreamSink old = channel.listen(null);
        // Listening a second time makes this sink the current one, so sends through the old sink
        // are dropped.
        StreamSink current = channel.listen(null);
        new ScanTask(new TaggedPair(old, null, 0), "stale", 25).run();
        new ScanTask(new TaggedPair(current, null, 0), "unreadable frame", 25).run();
        // end() sends an end-of-stream message and closes the sink, so the "after end" send is
        // dropped. The host therefore holds exactly two messages: the error envelope and the end.
        current.end();
        new ScanTask(new TaggedPair(current, null, 0), "after end", 25).run();

        assertEquals(2, host.sent.size());
        try {
            sent(0);
            fail("an error envelope was expected");
        } catch (EnvelopeCodec.EnvelopeError e) {
            assertEquals("MOBILE_SCANNER_BARCODE_ERROR", e.code);
            assertEquals("unreadable frame", e.getMessage());
            assertNull(e.details);
        }
        assertNull(host.sent.get(1)[1]); // the end of the stream
    }

    @Test
    public void pendingResultErrorIsAnsweredOnce() {
        ScannerPlugin plugin = new ScannerPlugin();
        // The first error answers pendingResult and clears it, so the second finds nothing to
        // answer and only one answer is recorded.
        plugin.pendingResult = result;
        new ScanTask(plugin, "no barcode", 27).run();
        new ScanTask(plugin, "again", 27).run();
        assertNull(plugin.pendingResult);
        assertEquals(Arrays.asList(Arrays.asList("MOBILE_SCANNER_BARCODE_ERROR", "no barcode", null)), answers);
    }
}
