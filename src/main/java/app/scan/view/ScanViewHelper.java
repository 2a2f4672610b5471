/*
 * Works as a general holder whose two untyped slots and int are read differently by each method.
 * It can hold a gradient Shader or a ColorStateList inflated from XML. It also covers content
 * sensitivity for a view looked up by ID, a rotation quarter taken from degrees, and tinting of an
 * ImageView. Other uses are tracking detected barcodes across updates with a miss limit, a
 * growable flat array of key/entry pairs, and encoding a log event to JSON or binary bytes. Each
 * method casts the slots to the types it needs, so only an instance built or filled for that
 * purpose works with it.
 */
package app.scan.view;

import app.codec2.ConfigItem;
import app.codec2.DrawableLoader;
import app.codec2.EncodableEvent;
import app.codec2.EncoderSetup;
import app.codec2.ItemConfigBuilder;
import app.codec2.ProtoEncoder;

import attrs.ImageStyleables;

import camera.CameraSettingsSnapshot;

import color.ColorStops;

import compat.ViewAttributes;

import drawables.ContainerState;

import embedding.ScanView;

import json.JsonEncoderBuilder;
import json.JsonEncoderContext;

import res.ColorStateLists;
import res.ResourceAttributes;

import scanner.BarcodeGraphic;
import scanner.ResultCallback;
import scanner.ScanSession;

import state.StateParcel;

import styleable.GradientStyleables;

import text.StringFormat;

import tint.TintAttributes;

import tracking.TrackedEntry;

import vision.DetectedBarcode;

import widget.DrawableSupport;
import widget.TintHelper;
import widget.TintSpec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.Xml;
import android.view.View;
import android.widget.ImageView;

import com.amolg.flutterbarcodescanner.BarcodeCaptureActivity;
import com.amolg.flutterbarcodescanner.camera.GraphicOverlay;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ScanViewHelper {
  /**
   * Second slot: an ItemConfigBuilder, ContainerState, TintSpec, ColorStateList or SparseArray of
   * TrackedEntry, depending on the caller.
   */
  public Object secondary;
  /**
   * First slot: a log event, ImageView, Shader, ScanView, ResultCallback or Object array of
   * key/entry pairs, depending on the method used.
   */
  public Object primary;
  /**
   * Meaning depends on use: view ID, rotation in degrees, miss limit, count of stored pairs or
   * default color.
   */
  public int value;

  public ScanViewHelper() {}

  /**
   * The builder created here is reused by toUtf8Bytes, which sets its flags before each encoding.
   */
  public ScanViewHelper(LogEvent event, int preserveInternal) {
    this.secondary = new ItemConfigBuilder();
    this.primary = event;
    EncoderSetup.ensureInitialized();
    this.value = preserveInternal;
  }

  public ScanViewHelper(ContainerState drawableContainerState) {
    this.primary = new Object();
    this.secondary = drawableContainerState;
    this.value = 0;
  }

  /**
   * secondary stays null here, so applyTint changes nothing until a TintSpec is assigned.
   */
  public ScanViewHelper(ImageView view) {
    this.value = 0;
    this.primary = view;
  }

  public ScanViewHelper(Object primary, Object secondary, int value) {
    this.secondary = secondary;
    this.primary = primary;
    this.value = value;
  }

  /**
   * Mode 8 makes both slots refer to one five-element array; any other mode gives an eight-element
   * array with zero pairs, ready for putEntry.
   */
  public ScanViewHelper(int mode) {
    switch (mode) {
      case 8:
        this.secondary = this.primary = new Object[5];
        return;
      default:
        this.primary = new Object[8];
        this.value = 0;
        return;
    }
  }

  /**
   * Inflates a color XML resource. A <gradient> root gives a Shader in primary with null secondary
   * and value 0. A <selector> root gives a ColorStateList in secondary and its default color in
   * value. Any other root tag throws.
   */
  public static ScanViewHelper parseColor(Resources resources, int resId, Resources.Theme theme)
      throws IOException, XmlPullParserException {
    ColorStateList colorStateList;
    TypedArray typedArray;
    Shader shader;
    XmlResourceParser parser = resources.getXml(resId);
    AttributeSet attrs = Xml.asAttributeSet(parser);
    int eventType;
    // Skips to the first start tag; a document with none ends the loop at END_DOCUMENT and throws
    // below.
    do {
      eventType = parser.next();
      if (eventType == XmlPullParser.START_TAG) {
        break;
      }
    } while (eventType != XmlPullParser.END_DOCUMENT);
    if (eventType != XmlPullParser.START_TAG) {
      throw new XmlPullParserException("No start tag found");
    }
    String name = parser.getName();
    switch (name) {
      case "gradient":
        String gradientName = parser.getName();
        if (gradientName.equals("gradient")) {
          typedArray =
              ResourceAttributes.obtain(resources, theme, attrs, GradientStyleables.gradientColor);
          // Each value is read from the typed array only when the raw android-namespace attribute
          // is present, otherwise it is 0. The indexes are positions in
          // GradientStyleables.gradientColor.
          float startX =
              parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startX") != null
                  ? typedArray.getFloat(8, 0.0f)
                  : 0.0f;
          float startY =
              parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startY") != null
                  ? typedArray.getFloat(9, 0.0f)
                  : 0.0f;
          float endX =
              parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endX") != null
                  ? typedArray.getFloat(10, 0.0f)
                  : 0.0f;
          float endY =
              parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endY") != null
                  ? typedArray.getFloat(11, 0.0f)
                  : 0.0f;
          float centerX =
              parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerX") != null
                  ? typedArray.getFloat(3, 0.0f)
                  : 0.0f;
          float centerY =
              parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerY") != null
                  ? typedArray.getFloat(4, 0.0f)
                  : 0.0f;
          int type =
              parser.getAttributeValue("http://schemas.android.com/apk/res/android", "type") != null
                  ? typedArray.getInt(2, 0)
                  : 0;
          int startColor =
              parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startColor") != null
                  ? typedArray.getColor(0, 0)
                  : 0;
          // Kept separately so the fallback below can choose between two and three color stops.
          boolean hasCenterColor =
              parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null;
          int centerColor =
              parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null
                  ? typedArray.getColor(7, 0)
                  : 0;
          int endColor =
              parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endColor") != null
                  ? typedArray.getColor(1, 0)
                  : 0;
          int tileMode =
              parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tileMode") != null
                  ? typedArray.getInt(6, 0)
                  : 0;
          float gradientRadius =
              parser.getAttributeValue("http://schemas.android.com/apk/res/android", "gradientRadius") != null
                  ? typedArray.getFloat(5, 0.0f)
                  : 0.0f;
          // Recycled before the children are read, since each <item> obtains its own typed array.
          typedArray.recycle();
          // Collect the <item> children directly inside <gradient>.
          int innerDepth = parser.getDepth() + 1;
          ArrayList<Float> offsets = new ArrayList<>(20);
          ArrayList<Integer> colors = new ArrayList<>(20);
          while (true) {
            int event = parser.next();
            if (event == XmlPullParser.END_DOCUMENT) {
              break;
            }
            int depth = parser.getDepth();
            // The gradient's own end tag sits one level above innerDepth, which ends the scan.
            if (depth < innerDepth && event == XmlPullParser.END_TAG) {
              break;
            }
            // Only direct <item> children count; deeper tags fail the depth test and are skipped.
            if (event == XmlPullParser.START_TAG && depth <= innerDepth && parser.getName().equals("item")) {
              TypedArray itemArray =
                  ResourceAttributes.obtain(
                      resources, theme, attrs, GradientStyleables.gradientColorItem);
              boolean hasColor = itemArray.hasValue(0);
              boolean hasOffset = itemArray.hasValue(1);
              // An item missing either attribute aborts the whole parse with the parser position
              // in the message.
              if (!hasColor || !hasOffset) {
                throw new XmlPullParserException(
                    parser.getPositionDescription()
                        + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
              }
              int itemColor = itemArray.getColor(0, 0);
              float itemOffset = itemArray.getFloat(1, 0.0f);
              itemArray.recycle();
              colors.add(itemColor);
              offsets.add(itemOffset);
            }
          }
          ColorStops colorStops;
          // Lists are copied to primitive arrays in document order; offsets are neither sorted nor
          // range checked.
          if (colors.size() > 0) {
            colorStops = new ColorStops();
            int size = colors.size();
            colorStops.colors = new int[size];
            colorStops.offsets = new float[size];
            for (int index = 0; index < size; index++) {
              ((int[]) colorStops.colors)[index] = colors.get(index);
              ((float[]) colorStops.offsets)[index] = offsets.get(index);
            }
          } else {
            colorStops = null;
          }
          // Without <item> children, fall back to the start, center and end colors.
          if (colorStops == null) {
            // Example: startColor red and endColor blue with no centerColor give colors [red,
            // blue] at offsets [0, 1]; adding a center color puts it at 0.5.
            if (hasCenterColor) {
              colorStops = new ColorStops();
              colorStops.colors = new int[] {startColor, centerColor, endColor};
              colorStops.offsets = new float[] {0.0f, 0.5f, 1.0f};
            } else {
              colorStops = new ColorStops();
              colorStops.colors = new int[] {startColor, endColor};
              colorStops.offsets = new float[] {0.0f, 1.0f};
            }
          }
          // Type 0 and any value other than radial (1) or sweep (2) produce a linear gradient.
          if (type != GradientDrawable.RADIAL_GRADIENT) {
            if (type != GradientDrawable.SWEEP_GRADIENT) {
              // tileMode 1 repeats, 2 mirrors, and 0 or any other value clamps.
              Shader.TileMode tile =
                  switch (tileMode) {
                    case 1 -> Shader.TileMode.REPEAT;
                    case 2 -> Shader.TileMode.MIRROR;
                    default -> Shader.TileMode.CLAMP;
                  };
              shader = new LinearGradient(
                  startX,
                  startY,
                  endX,
                  endY,
                  (int[]) colorStops.colors,
                  (float[]) colorStops.offsets,
                  tile);
            } else {
              // A sweep gradient uses only the center point, so tileMode and gradientRadius have
              // no effect here.
              shader =
                  new SweepGradient(
                      centerX, centerY, (int[]) colorStops.colors, (float[]) colorStops.offsets);
            }
          } else {
            // A missing gradientRadius reads as 0, so a radial gradient without it always throws.
            if (gradientRadius <= 0.0f) {
              throw new XmlPullParserException(
                  "<gradient> tag requires 'gradientRadius' attribute with radial type");
            }
            Shader.TileMode tile =
                switch (tileMode) {
                  case 1 -> Shader.TileMode.REPEAT;
                  case 2 -> Shader.TileMode.MIRROR;
                  default -> Shader.TileMode.CLAMP;
                };
            shader =
                new RadialGradient(
                    centerX,
                    centerY,
                    gradientRadius,
                    (int[]) colorStops.colors,
                    (float[]) colorStops.offsets,
                    tile);
          }
          // With a non-null Shader in primary, hasStatefulColor returns false for this instance.
          return new ScanViewHelper(shader, null, 0);
        } else {
          throw new XmlPullParserException(
              parser.getPositionDescription()
                  + ": invalid gradient color tag "
                  + gradientName);
        }
      case "selector":
        // The selector is inflated from the current parser position; its default color is kept in
        // value for callers that need a single color.
        colorStateList = ColorStateLists.inflate(resources, parser, attrs, theme);
        int defaultColor = colorStateList.getDefaultColor();
        return new ScanViewHelper(null, colorStateList, defaultColor);
      default:
        throw new XmlPullParserException(
            parser.getPositionDescription() + ": unsupported complex color tag " + name);
    }
  }

  /**
   * Needs API level 35 or higher and throws below it. The view is found in the ScanView in primary
   * by the ID held in value, and a missing view throws. The view is invalidated only when the
   * setting actually changes.
   */
  public void setContentSensitivity(int sensitivity) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
      throw new IllegalStateException(
          "isSupported() should be called before attempting to set content sensitivity as it is"
              + " not supported on this device.");
    }
    View view = ((ScanView) this.primary).findViewById(this.value);
    if (view == null) {
      throw new IllegalArgumentException(
          StringFormat.concat(
              this.value, "FlutterView with ID ", "not found"));
    }
    if (view.getContentSensitivity() == sensitivity) {
      return;
    }
    view.setContentSensitivity(sensitivity);
    view.invalidate();
  }

  /**
   * Unlike the setter, this returns not-sensitive below API level 35 instead of throwing, though a
   * missing view still throws.
   */
  public int getContentSensitivity() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
      View view = ((ScanView) this.primary).findViewById(this.value);
      if (view == null) {
        throw new IllegalArgumentException(
            StringFormat.concat(
                this.value, "FlutterView with ID ", "not found"));
      }
      return view.getContentSensitivity();
    }
    return View.CONTENT_SENSITIVITY_NOT_SENSITIVE;
  }

  /**
   * Maps the degrees in value to a quarter index. For example, 270 gives 1, 180 gives 2 and 90
   * gives 3. Values from 315 to 359, 0 to 44, negatives and 360 or more all give 0.
   */
  public int getRotationQuarter() {
    if (225 <= value && value < 315) return 1;
    if (135 <= value && value < 225) return 2;
    if (45 <= value && value < 135) return 3;
    return 0;
  }

  public void applyTint() {
    final ImageView view = (ImageView) primary;

    Drawable drawable = view.getDrawable();

    if (drawable != null) {
      // The drawable is prepared before tinting, even when no TintSpec is set.
      DrawableSupport.fixDrawable(drawable);
    }

    TintSpec tint = (TintSpec) secondary;

    if (drawable != null && tint != null) {
      // The tint is resolved against the view's current drawable state, so calling again after a
      // state change picks the matching color.
      TintHelper.applyTint(drawable, tint, view.getDrawableState());
    }
  }

  /**
   * True only for a selector-built instance whose ColorStateList varies by state; a gradient
   * instance has a Shader and returns false.
   */
  public boolean hasStatefulColor() {
    if ((Shader) this.primary == null) {
      ColorStateList colors = (ColorStateList) this.secondary;
      return colors != null && colors.isStateful();
    }
    return false;
  }

  public void applyAttributes(AttributeSet attrs, int defStyleAttr) {
    ImageView view = (ImageView) this.primary;
    Context context = view.getContext();
    int[] imageviewAttrs = ImageStyleables.imageView;
    // Reads the ImageView styleable attributes; indexes 1, 2 and 3 below are positions in
    // ImageStyleables.imageView.
    TintAttributes attributes = TintAttributes.obtain(context, attrs, imageviewAttrs, defStyleAttr);
    ViewAttributes.saveAttributeData(
        view, view.getContext(), imageviewAttrs, attrs, (TypedArray) attributes.array, defStyleAttr);
    TypedArray array = (TypedArray) attributes.array;
    Drawable drawable = null;
    try {
      drawable = view.getDrawable();
      // A source drawable from the attributes is loaded only when the view has no drawable yet, so
      // one already set is kept.
      if (drawable == null && (array.getResourceId(1, -1)) != -1) {
        drawable = DrawableLoader.load(view.getContext(), (array.getResourceId(1, -1)));
        if (drawable != null) {
          view.setImageDrawable(drawable);
        }
      }
      if (drawable != null) {
        DrawableSupport.fixDrawable(drawable);
      }

      if (array.hasValue(2)) {
        // The tint list and tint mode are applied only when the attribute is present, leaving the
        // view's existing values otherwise.
        view.setImageTintList((attributes.getColorStateList(2)));
      }
      if (array.hasValue(3)) {
        view.setImageTintMode(DrawableSupport.parseTintMode((array.getInt(3, -1)), null));
      }
    } finally {
      // The attributes are recycled even if loading the drawable throws.
      attributes.recycle();
    }
  }

  /**
   * Runs three passes over the detections keyed by barcode ID. The first adds an entry for each
   * new ID, the second counts misses and hides absent ones, and the third resets and shows the
   * present ones. secondary must be a SparseArray of TrackedEntry, primary a ResultCallback, and
   * value is the miss limit.
   */
  public void updateBarcodes(CameraSettingsSnapshot detections) {
    SparseArray barcodes = detections.groups;

    // 1. Add new barcodes to the tracked entries with initial count 0
    for (int i = 0; i < barcodes.size(); i++) {
      int barcodeId = barcodes.keyAt(i);
      Object detected = barcodes.valueAt(i);
      // Only IDs not yet tracked get a new graphic and tracker; known IDs are handled by the later
      // passes.
      if ((((SparseArray) secondary).get(barcodeId)) == null) {
        TrackedEntry entry = new TrackedEntry();
        entry.missedCount = 0;

        ResultCallback callback = (ResultCallback) primary;
        DetectedBarcode barcode = (DetectedBarcode) detected;
        BarcodeGraphic graphic = new BarcodeGraphic();
        GraphicOverlay overlay = graphic.overlay = (GraphicOverlay) callback.overlay;
        // Each new graphic takes the next of three colors.
        int colorIndex = BarcodeGraphic.colorIndex = (BarcodeGraphic.colorIndex + 1) % 3;
        int color = BarcodeGraphic.colors[colorIndex];
        Paint rectPaint = new Paint();
        rectPaint.setColor(color);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(4.0f);
        Paint textPaint = new Paint();
        textPaint.setColor(color);
        textPaint.setTextSize(36.0f);
        graphic.rectPaint = rectPaint;
        graphic.textPaint = textPaint;
        // The later passes reach the overlay and graphic only through this tracker stored on the
        // entry.
        ResultCallback tracker = new ResultCallback(0);
        tracker.overlay = overlay;
        tracker.target = graphic;
        Activity activity = (BarcodeCaptureActivity) callback.target;
        entry.callback = tracker;
        // The first sighting of each new ID is reported. In continuous mode it goes to
        // ScanSession; otherwise it is returned as the "Barcode" extra with result code 0 and the
        // activity finishes.
        if (barcode != null) {
          if (ScanSession.continuous) {
            ScanSession.onBarcode(barcode);
          } else {
            Intent intent = new Intent();
            intent.putExtra("Barcode", barcode);
            activity.setResult(0, intent);
            activity.finish();
          }
        }

        ((SparseArray) secondary).append(barcodeId, entry);
      }
    }


    // 2. Count a miss for each tracked barcode absent from this update and hide its graphic
    SparseArray currentBarcodes = detections.groups;

    // 2.1 Remove barcodes whose misses reached the limit
    HashSet<Integer> expiredBarcodes = new HashSet<>();
    // IDs just added in pass 1 are in this update and never count a miss. Example with value 3: an
    // ID absent for three updates in a row is dropped on the third, while one that reappears
    // sooner is reset to 0 in pass 3.
    for (int i = 0; i < ((SparseArray) secondary).size(); i++) {
      int barcodeId = ((SparseArray) secondary).keyAt(i);
      TrackedEntry entry = (TrackedEntry) ((SparseArray) secondary).valueAt(i);

      if ((currentBarcodes.get(barcodeId)) == null) {
        entry.missedCount += 1;
        // With value 1 or less, a single miss drops the entry.
        if (entry.missedCount >= value) {
          expiredBarcodes.add(barcodeId);
          ResultCallback callback = entry.callback;
          GraphicOverlay overlay = (GraphicOverlay) callback.overlay;
          BarcodeGraphic graphic = (BarcodeGraphic) callback.target;
          // The overlay's graphic list is changed under its lock; postInvalidate requests a redraw
          // from any thread.
          synchronized (overlay.mLock) {
            overlay.mGraphics.remove(graphic);
          }
          overlay.postInvalidate();
        } else {
          // Below the limit the graphic is only hidden; the entry stays so a returning ID keeps
          // its tracker and color.
          ResultCallback callback = entry.callback;
          GraphicOverlay overlay = (GraphicOverlay) callback.overlay;
          BarcodeGraphic graphic = (BarcodeGraphic) callback.target;
          synchronized (overlay.mLock) {
            overlay.mGraphics.remove(graphic);
          }
          overlay.postInvalidate();
        }
      }
    }

    // Deletion waits until after the scan so removing keys does not shift the indexes being
    // walked.
    for (int key : expiredBarcodes) {
      ((SparseArray) secondary).delete(key);
    }

    // 3. Reset the miss count of every barcode in this update and show its graphic again
    SparseArray barcodesToUpdate = detections.groups;
    for (int i = 0; i < barcodesToUpdate.size(); i++) {
      int barcodeId = barcodesToUpdate.keyAt(i);
      DetectedBarcode barcode = (DetectedBarcode) barcodesToUpdate.valueAt(i);
      // Every ID in this update has an entry, since pass 1 added missing ones and pass 2 deletes
      // only absent ones.
      TrackedEntry entry = (TrackedEntry) ((SparseArray) secondary).get(barcodeId);
      entry.missedCount = 0;

      ResultCallback callback = entry.callback;
      GraphicOverlay overlay = (GraphicOverlay) callback.overlay;
      BarcodeGraphic graphic = (BarcodeGraphic) callback.target;
      synchronized (overlay.mLock) {
        overlay.mGraphics.add(graphic);
      }
      overlay.postInvalidate();
      // The graphic gets the latest detection, so the redraw shows its current position.
      graphic.barcode = barcode;
      graphic.overlay.postInvalidate();
    }
  }

  /**
   * Stores pairs flat, key at index 2*value and entry right after, with value counting stored
   * pairs. An int overflow of the required length shows up as a negative number and raises
   * AssertionError.
   */
  public void putEntry(String key, StateParcel entry) {
    int required = (value + 1) * 2;
    if (required > ((Object[])primary).length) {
      if (required < 0) {
        throw new AssertionError("cannot store more than MAX_VALUE elements");
      }

      // Grow by half, or to the next power of two when that is not enough.
      int newLength = ((Object[])primary).length + (((Object[])primary).length >> 1) + 1;
      if (newLength < required) {
        int highestBit = Integer.highestOneBit(required - 1);
        newLength = highestBit + highestBit;
      }

      // If doubling overflows, the length is capped at Integer.MAX_VALUE.
      if (newLength < 0) {
        newLength = Integer.MAX_VALUE;
      }

      primary = Arrays.copyOf((Object[])primary, newLength);
    }

    ((Object[])primary)[value * 2] = key;
    ((Object[])primary)[(value * 2) + 1] = entry;
    value = value + 1;
  }

  /**
   * Format 0 yields JSON and any other format yields the binary encoding from ProtoEncoder.
   * jsonMode is true only for format 0, since 0 ^ 1 = 1 while 1 ^ 1 = 0 and 3 ^ 1 = 2. Each call
   * rebuilds the ConfigItem from the builder and attaches it to the event before encoding.
   */
  public byte[] toUtf8Bytes(int format) {
    ((ItemConfigBuilder) secondary).jsonMode = (1 == (format ^ 1));
    ((ItemConfigBuilder) secondary).enabled = Boolean.FALSE;
    ConfigItem config = new ConfigItem((ItemConfigBuilder) secondary);
    ((LogEvent) primary).config = config;
    // The setup is initialized before its instance is read, so configure has a non-null target.
    EncoderSetup.ensureInitialized();
    EncoderSetup setup = EncoderSetup.instance;

    if (format != 0) {
      EncodableEvent event = new EncodableEvent((LogEvent) primary);
      ProtoEncoder builder = new ProtoEncoder();
      setup.configure(builder);
      // The encoder maps are copied into new HashMaps before the encoder that serializes the event
      // is built.
      return new ProtoEncoder(
              new HashMap(builder.encoders), new HashMap(builder.valueEncoders), builder.defaultEncoder)
          .encode(event);
    }

    EncodableEvent event = new EncodableEvent((LogEvent) primary);
    JsonEncoderBuilder jsonBuilder = new JsonEncoderBuilder();
    setup.configure(jsonBuilder);
    // Set after configure, so null fields are always left out of the JSON whatever the setup sets.
    jsonBuilder.ignoreNullValues = true;
    StringWriter stringWriter = new StringWriter();
    try {
      JsonEncoderContext jsonWriter =
          new JsonEncoderContext(
              stringWriter,
              jsonBuilder.encoders,
              jsonBuilder.valueEncoders,
              jsonBuilder.defaultEncoder,
              jsonBuilder.ignoreNullValues);
      // finish and flush run before the writer's contents are read, so the string holds the
      // complete output.
      jsonWriter.add(event);
      jsonWriter.finish();
      jsonWriter.writer.flush();
    } catch (IOException e) {
      // Write errors are ignored; whatever was written is returned.
    }

    try {
      // UTF-8 is a charset every Java platform must support, so the catch below is not expected to
      // run.
      return stringWriter.toString().getBytes("utf-8");
    } catch (UnsupportedEncodingException e) {
      throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
    }
  }
}
