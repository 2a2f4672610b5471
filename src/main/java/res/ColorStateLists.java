/*
 * Parses a color state list from XML whose parser sits on a selector start tag. Each direct item
 * child yields one state spec and one color, and both lists keep document order. ColorStateList
 * uses the first spec that matches, so item order decides which color wins. Attributes are
 * resolved through ResourceAttributes, with the theme when one is given.
 */
package res;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class ColorStateLists {
    /**
     * getColor(0) and getFloat(1) below rely on this order: color at index 0, alpha at index 1.
     */
    private static final int[] ITEM_ATTRS = {android.R.attr.color, android.R.attr.alpha};

    /**
     * Reads the <item> children of a <selector> whose start tag the parser is on. Each item gives a
     * color (scaled by its optional alpha) and the states named by its other attributes.
     */
    public static ColorStateList inflate(Resources resources, XmlPullParser parser, AttributeSet attrs,
            Resources.Theme theme) throws XmlPullParserException, IOException {
        String name = parser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + name);
        }
        // Items count only at exactly one level below the selector. Deeper elements are skipped,
        // and an end tag shallower than this ends the loop.
        int innerDepth = parser.getDepth() + 1;
        ArrayList<int[]> stateSpecs = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        while (true) {
            int event = parser.next();
            if (event == XmlPullParser.END_DOCUMENT) {
                break;
            }
            int depth = parser.getDepth();
            if (depth < innerDepth && event == XmlPullParser.END_TAG) {
                break;
            }
            if (event != XmlPullParser.START_TAG || depth > innerDepth || !parser.getName().equals("item")) {
                continue;
            }
            TypedArray array = ResourceAttributes.obtain(resources, theme, attrs, ITEM_ATTRS);
            // An item with no color attribute gets magenta. A missing alpha keeps the color's own
            // alpha unchanged.
            int color = array.getColor(0, Color.MAGENTA);
            float alpha = array.getFloat(1, 1.0f);
            array.recycle();
            int count = attrs.getAttributeCount();
            int[] states = new int[count];
            int used = 0;
            for (int i = 0; i < count; i++) {
                int id = attrs.getAttributeNameResource(i);
                if (id != android.R.attr.color && id != android.R.attr.alpha) {
                    // A true attribute adds its id as a required state, and a false one adds the
                    // negated id, meaning the state must be absent. Color and alpha are skipped,
                    // so the array is trimmed to used.
                    states[used++] = attrs.getAttributeBooleanValue(i, false) ? id : -id;
                }
            }
            // Example: color 0x80FF0000 (alpha 128) with alpha 0.5 gives round(64.0) = 64, stored
            // as 0x40FF0000. The clamp keeps an alpha factor above 1 from pushing past 255.
            int scaledAlpha = Math.round(Color.alpha(color) * alpha);
            colors.add((color & 0xFFFFFF) | (Math.max(0, Math.min(255, scaledAlpha)) << 24));
            stateSpecs.add(Arrays.copyOf(states, used));
        }
        int[] colorArray = new int[colors.size()];
        for (int i = 0; i < colorArray.length; i++) {
            colorArray[i] = colors.get(i);
        }
        return new ColorStateList(stateSpecs.toArray(new int[0][]), colorArray);
    }
}
