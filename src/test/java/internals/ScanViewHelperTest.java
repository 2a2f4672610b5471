/*
 * Tests ScanViewHelper in several roles: parsing complex-color XML into a shader or a color list,
 * finding a child view by id for content sensitivity, passing a detected barcode back as an
 * activity result, and encoding a log event as JSON or proto bytes. For the color cases, compile
 * turns XML text into Android binary XML in two passes. The first pass collects android: attribute
 * names for the resource map, and the second writes the namespace, element and attribute nodes.
 * The string pool and the map are then put in front of these nodes, and parse passes the result to
 * parseColor through a Resources whose getXml ignores the id.
 */
package internals;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.util.SparseArray;
import android.util.Xml;
import android.view.View;

import app.codec2.ItemConfigBuilder;
import app.scan.view.LogEvent;
import app.scan.view.ScanViewHelper;

import camera.CameraSettingsSnapshot;

import com.amolg.flutterbarcodescanner.BarcodeCaptureActivity;
import com.amolg.flutterbarcodescanner.camera.GraphicOverlay;

import embedding.ScanView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import scanner.BarcodeGraphic;
import scanner.ResultCallback;

import vision.DetectedBarcode;

import java.io.StringReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScanViewHelperTest {
    static final String NS = "http://schemas.android.com/apk/res/android";
    /**
     * Spliced into each root tag, so every test document declares the android prefix.
     */
    static final String ANDROID = " xmlns:android=\"" + NS + "\"";

    /**
     * Namespace processing is on, so getAttributeNamespace returns the full URI that compile
     * compares with NS.
     */
    static XmlPullParser plainParser(String xml) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(new StringReader(xml));
        return parser;
    }

    /**
     * Adds the string to the pool the first time it is seen and returns its position, so repeated
     * names share one entry.
     */
    static int index(List<String> strings, String value) {
        if (!strings.contains(value)) {
            strings.add(value);
        }
        return strings.indexOf(value);
    }

    static ByteBuffer node(ByteBuffer out, int type, int size, XmlPullParser parser) {
        // Every node starts with the same 16 bytes: the node type, a header size of 16, the node's
        // total size, its source line, and -1 for no comment.
        return out.putShort((short) type).putShort((short) 16).putInt(size).putInt(parser.getLineNumber()).putInt(-1);
    }

    /**
     * Compiles the XML text to Android's binary XML, as aapt does for a res/color file, and opens it
     * the way Resources.getXml does on a device. Obtaining attributes needs such a compiled parser
     * (XmlBlock.Parser); a plain XmlPullParser is refused by Resources.obtainAttributes.
     */
    static XmlResourceParser compile(String xml) throws Exception {
        // One pool serves both passes, so the attribute names collected first keep indexes 0 to
        // n-1, matching the ids list.
        List<String> strings = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        XmlPullParser p = plainParser(xml);
        // android: attribute names head the string pool, matched one to one by the resource map.
        for (int e = p.next(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
            for (int i = 0; e == XmlPullParser.START_TAG && i < p.getAttributeCount(); i++) {
                if (NS.equals(p.getAttributeNamespace(i)) && !strings.contains(p.getAttributeName(i))) {
                    strings.add(p.getAttributeName(i));
                    ids.add(attrId(p.getAttributeName(i)));
                }
            }
        }
        // 64 KiB is more than the small test documents need; a larger tree would overflow with a
        // BufferOverflowException.
        ByteBuffer tree = ByteBuffer.allocate(1 << 16).order(ByteOrder.LITTLE_ENDIAN);
        p = plainParser(xml);
        for (int e = p.next(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
            if (e == XmlPullParser.START_TAG) {
                // p is reassigned above, so the sort lambda needs this effectively final copy.
                XmlPullParser q = p;
                if (p.getDepth() == 1) {
                    // Before the root element, a 24-byte node opens the namespace: the header,
                    // then the prefix and URI indexes.
                    node(tree, 0x100, 24, p).putInt(index(strings, "android")).putInt(index(strings, NS));
                }
                // Attributes are stored sorted by resource id, as attribute lookup expects.
                List<Integer> order = new ArrayList<>();
                for (int i = 0; i < p.getAttributeCount(); i++) {
                    order.add(i);
                }
                // Attributes outside the android namespace sort with key 0, so they come before
                // every android attribute.
                order.sort(Comparator.comparingInt(i -> NS.equals(q.getAttributeNamespace(i)) ? attrId(q.getAttributeName(i)) : 0));
                // The element node is 16 header bytes plus 20 bytes of element fields, followed by
                // 20 bytes per attribute. For example, two attributes give 36 + 40 = 76 bytes.
                node(tree, 0x102, 36 + 20 * order.size(), p).putInt(-1).putInt(index(strings, p.getName()))
                        .putShort((short) 20).putShort((short) 20).putShort((short) order.size()).putShort((short) 0)
                        .putShort((short) 0).putShort((short) 0);
                for (int i : order) {
                    String v = p.getAttributeValue(i);
                    // Each attribute writes its namespace index (or -1), its name, its raw text, a
                    // value size of 8 and a zero byte. A type byte and 4 data bytes follow, chosen
                    // by the branches below.
                    tree.putInt(NS.equals(p.getAttributeNamespace(i)) ? index(strings, NS) : -1)
                            .putInt(index(strings, p.getAttributeName(i))).putInt(index(strings, v)).putShort((short) 8).put((byte) 0);
                    // The branch is chosen from the text: "#ffff0000" becomes the parsed colour
                    // int, "true" becomes -1 and "false" 0, "1" an integer, "0.5" the bits of a
                    // float, and anything else a string index.
                    if (v.startsWith("#")) {
                        tree.put((byte) 0x1c).putInt(Color.parseColor(v));
                    } else if (v.equals("true") || v.equals("false")) {
                        tree.put((byte) 0x12).putInt(v.equals("true") ? -1 : 0);
                    } else if (v.matches("-?\\d+")) {
                        tree.put((byte) 0x10).putInt(Integer.parseInt(v));
                    } else if (v.matches("-?\\d*\\.\\d+")) {
                        tree.put((byte) 0x04).putInt(Float.floatToIntBits(Float.parseFloat(v)));
                    } else {
                        tree.put((byte) 0x03).putInt(index(strings, v));
                    }
                }
            } else if (e == XmlPullParser.END_TAG) {
                // An end tag reports the same depth as its start tag, so depth 1 here is the root
                // closing, and the namespace is closed after it.
                node(tree, 0x103, 24, p).putInt(-1).putInt(index(strings, p.getName()));
                if (p.getDepth() == 1) {
                    node(tree, 0x101, 24, p).putInt(index(strings, "android")).putInt(index(strings, NS));
                }
            }
        }
        int chars = 0;
        for (String string : strings) {
            // Each string takes its length plus 2 units, one for the length prefix and one for the
            // terminator.
            chars += string.length() + 2;
        }
        // The header is 28 bytes, plus a 4-byte offset per string and 2 bytes per unit, rounded up
        // to a multiple of 4. For example, "a" and "bc" give 28 + 8 + 14 = 50, which rounds to 52.
        int poolSize = (28 + 4 * strings.size() + 2 * chars + 3) & ~3;
        // The map has an 8-byte header and a 4-byte id for each android attribute name.
        int mapSize = 8 + 4 * ids.size();
        ByteBuffer out = ByteBuffer.allocate(8 + poolSize + mapSize + tree.position()).order(ByteOrder.LITTLE_ENDIAN);
        out.putShort((short) 3).putShort((short) 8).putInt(out.capacity());
        // The pool header gives the string count, no styles, flags 0 for 16-bit strings, and
        // string data that starts right after the offset table.
        out.putShort((short) 1).putShort((short) 28).putInt(poolSize).putInt(strings.size()).putInt(0).putInt(0)
                .putInt(28 + 4 * strings.size()).putInt(0);
        // Offsets are in bytes from the start of the string data. For example, "a" is at 0 and
        // "bc" at 2*(1+2) = 6.
        for (int i = 0, offset = 0; i < strings.size(); offset += 2 * (strings.get(i).length() + 2), i++) {
            out.putInt(offset);
        }
        for (String string : strings) {
            out.putShort((short) string.length());
            for (char c : string.toCharArray()) {
                out.putChar(c);
            }
            out.putShort((short) 0);
        }
        // Skips the padding bytes left by rounding poolSize, which stay zero in the new buffer.
        out.position(8 + poolSize);
        out.putShort((short) 0x180).putShort((short) 8).putInt(mapSize);
        for (int id : ids) {
            out.putInt(id);
        }
        // Only the written part of the tree buffer is copied, which fills the rest of the buffer
        // sized above.
        out.put(tree.array(), 0, tree.position());
        Class<?> block = Class.forName("android.content.res.XmlBlock");
        Constructor<?> constructor = block.getDeclaredConstructor(byte[].class);
        constructor.setAccessible(true);
        Method newParser = block.getDeclaredMethod("newParser");
        newParser.setAccessible(true);
        return (XmlResourceParser) newParser.invoke(constructor.newInstance((Object) out.array()));
    }

    /**
     * Resolves an attribute name to its android.R.attr id by reflection; a name with no such field
     * fails with IllegalArgumentException carrying that name.
     */
    static int attrId(String name) {
        try {
            return android.R.attr.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(name, e);
        }
    }

    static ScanViewHelper parse(String xml) throws Exception {
        XmlResourceParser parser = compile(xml);
        Resources app = RuntimeEnvironment.getApplication().getResources();
        // This Resources object returns the compiled parser for any id, so parseColor reads the
        // test XML in place of a packaged resource.
        Resources resources = new Resources(app.getAssets(), app.getDisplayMetrics(), app.getConfiguration()) {
            @Override
            public XmlResourceParser getXml(int id) {
                return parser;
            }
        };
        return ScanViewHelper.parseColor(resources, 1, null);
    }

    /**
     * Returns the parse error message; when no error is raised, fail throws an AssertionError, so
     * the return null after it is never reached.
     */
    static String parseError(String xml) throws Exception {
        try {
            parse(xml);
        } catch (XmlPullParserException e) {
            return e.getMessage();
        }
        fail("no error for " + xml);
        return null;
    }

    @Test
    public void complexColorXmlGivesShaderOrColorList() throws Exception {
        ScanViewHelper linear = parse("<gradient" + ANDROID + " android:startColor=\"#ff0000ff\">"
                + "<item android:color=\"#ffff0000\" android:offset=\"0\"/>"
                + "<item android:color=\"#ff00ff00\" android:offset=\"1\"/></gradient>");
        // A gradient with no type attribute parses to a linear shader; the two items carry offsets
        // 0 and 1.
        assertTrue(linear.primary instanceof LinearGradient);
        // Type 1 together with a gradientRadius gives a radial shader.
        ScanViewHelper radial = parse("<gradient" + ANDROID
                + " android:type=\"1\" android:gradientRadius=\"10\" android:startColor=\"#ff0000ff\"/>");
        assertTrue(radial.primary instanceof RadialGradient);
        ScanViewHelper selector = parse("<selector" + ANDROID + ">"
                + "<item android:state_pressed=\"true\" android:color=\"#ff00ff00\"/>"
                + "<item android:color=\"#ffff0000\"/></selector>");
        // The test expects value to be the colour of the item that has no state, and the secondary
        // result to be a ColorStateList that depends on state.
        assertEquals(0xffff0000, selector.value);
        assertTrue(((ColorStateList) selector.secondary).isStateful());
    }

    @Test
    public void complexColorXmlErrors() throws Exception {
        // Missing either color or offset on a gradient item gives the same error, whose text ends
        // the message after a position prefix.
        assertTrue(parseError("<gradient" + ANDROID + "><item android:color=\"#ffff0000\"/></gradient>")
                .endsWith(": <item> tag requires a 'color' attribute and a 'offset' attribute!"));
        assertTrue(parseError("<gradient" + ANDROID + "><item android:offset=\"0.5\"/></gradient>")
                .endsWith(": <item> tag requires a 'color' attribute and a 'offset' attribute!"));
        assertTrue(parseError("<shape" + ANDROID + "/>").endsWith(": unsupported complex color tag shape"));
        // A radial type without gradientRadius gives exactly this message, with no prefix, so it
        // is compared whole.
        assertEquals("<gradient> tag requires 'gradientRadius' attribute with radial type",
                parseError("<gradient" + ANDROID + " android:type=\"1\" android:startColor=\"#ff0000ff\"/>"));
    }

    @Test
    public void contentSensitivityLooksUpTheViewById() {
        ScanView scanView = new ScanView(RuntimeEnvironment.getApplication());
        View child = new View(RuntimeEnvironment.getApplication());
        child.setId(7);
        scanView.addView(child);
        // Id 42 matches no child, while the child below has id 7.
        ScanViewHelper missing = new ScanViewHelper(scanView, null, 42);
        // Both the getter and the setter must throw IllegalArgumentException for the missing id.
        for (Runnable call : new Runnable[] {() -> missing.getContentSensitivity(), () -> missing.setContentSensitivity(1)}) {
            try {
                call.run();
                fail();
            } catch (IllegalArgumentException e) {
                assertTrue(e.getMessage().startsWith("FlutterView with ID 42") && e.getMessage().endsWith("not found"));
            }
        }
        ScanViewHelper found = new ScanViewHelper(scanView, null, 7);
        found.setContentSensitivity(View.CONTENT_SENSITIVITY_SENSITIVE);
        assertEquals(View.CONTENT_SENSITIVITY_SENSITIVE, found.getContentSensitivity());
    }

    @Test
    public void newBarcodeIsReturnedAsBarcodeExtra() {
        Activity activity = Robolectric.buildActivity(BarcodeCaptureActivity.class).setup().get();
        GraphicOverlay overlay = new GraphicOverlay(activity, null);
        // The helper is built around a ResultCallback for the running capture activity, with an
        // empty SparseArray and kind 3.
        ScanViewHelper tracker = new ScanViewHelper(new ResultCallback(overlay, activity, 0), new SparseArray<>(), 3);
        SparseArray<DetectedBarcode> frame = new SparseArray<>();
        frame.put(5, new DetectedBarcode(256, "raw-5", "shown-5"));
        // One frame with a barcode under key 5 is enough to send it back as the "Barcode" extra
        // and to finish the activity.
        tracker.updateBarcodes(new CameraSettingsSnapshot(frame));
        DetectedBarcode extra = shadowOf(activity).getResultIntent().getParcelableExtra("Barcode");
        assertEquals("raw-5", extra.rawValue);
        assertTrue(activity.isFinishing());
        assertEquals(1, overlay.mGraphics.size());
        BarcodeGraphic graphic = (BarcodeGraphic) overlay.mGraphics.iterator().next();
        // The box is drawn in the palette colour at the current colorIndex, as a stroke, and its
        // text uses the same colour.
        assertEquals(BarcodeGraphic.colors[BarcodeGraphic.colorIndex], graphic.rectPaint.getColor());
        assertEquals(Paint.Style.STROKE, graphic.rectPaint.getStyle());
        assertEquals(graphic.rectPaint.getColor(), graphic.textPaint.getColor());
    }

    @Test
    public void logEventIsEncodedAsUtf8JsonOrProto() {
        ScanViewHelper json = new ScanViewHelper(new LogEvent(), 0);
        ((ItemConfigBuilder) json.secondary).name = "caf\u00e9";
        // The non-ASCII name stays as it is in the JSON text, and the enabled field defaults to
        // false.
        assertEquals("{\"config\":{\"name\":\"caf\u00e9\",\"enabled\":false}}",
                new String(json.toUtf8Bytes(0), StandardCharsets.UTF_8));
        ScanViewHelper proto = new ScanViewHelper(new LogEvent(), 0);
        ((ItemConfigBuilder) proto.secondary).name = "caf\u00e9";
        // Format 1 gives the proto bytes, which are compared byte for byte; the four-character
        // name takes five bytes in UTF-8.
        assertArrayEquals(new byte[] {0x0A, 9, 0x0A, 5, 'c', 'a', 'f', (byte) 0xC3, (byte) 0xA9, 0x38, 0},
                proto.toUtf8Bytes(1));
    }
}
