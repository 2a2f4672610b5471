/*
 * Holds an immutable set of auto-zoom tuning values, built through a Builder that newBuilder()
 * fills with a default for every field and marks as set in its initBits bitmask. DEFAULT comes
 * from that builder with only useConfidenceScore turned off. No field stores recentFramesToCheck:
 * it is fixed at 10 and appears only as that constant in hashCode and toString. equals and
 * hashCode cover the same eleven fields and compare floats by their bit patterns, so the two
 * agree.
 */
package app.codec2;

/**
 * Options for controlling auto-zoom behavior.
 */
public final class AutoZoomOptions {
  /** Auto-zoom options with confidence scores disabled. */
  public static final AutoZoomOptions DEFAULT;

  static {
    newBuilder().build();
    Builder builder = newBuilder();
    // This is the only value DEFAULT changes from the newBuilder() defaults, so
    // lowerConfidenceScore and higherConfidenceScore keep 0.5f and 0.8f.
    builder.useConfidenceScore = false;
    // newBuilder() already sets 0x10 within its 0xFFF mask, so this OR leaves initBits unchanged.
    builder.initBits |= 0x10;
    DEFAULT = builder.build();
  }

  /**
   * newBuilder() sets this to 5, and equals and hashCode treat it as a plain int.
   */
  public final int recentFramesContainingPredictedArea;

  /**
   * Defaults to 0.25f; equals compares it, like every float field here, through
   * Float.floatToIntBits.
   */
  public final float recentFramesIou;

  /**
   * Defaults to 0.8f in newBuilder().
   */
  public final float maxCoverage;

  /**
   * True in newBuilder() but false in DEFAULT; hashCode mixes it in as 1231 or 1237.
   */
  public final boolean useConfidenceScore;

  /** The lower confidence score threshold for zooming. */
  public final float lowerConfidenceScore;

  /** The upper confidence score threshold for zooming. */
  public final float higherConfidenceScore;

  /** Time between zoom commands, in milliseconds. */
  public final long zoomIntervalInMillis;

  /** Time since the last zoom command that should reset the zoom level. */
  public final long resetIntervalInMillis;

  /** If true, require the zoom factor to exceed a certain threshold for a change in zoom. */
  public final boolean enableZoomThreshold;

  /** When enableZoomThreshold is `true`, custom required relative zoom change for zoom-in. */
  public final float zoomInThreshold;

  /** When enableZoomThreshold is `true`, custom required relative zoom change for zoom-out. */
  public final float zoomOutThreshold;

  /**
   * Stores each argument as given with no range or ordering checks, so lowerConfidenceScore may
   * exceed higherConfidenceScore. The fixed recentFramesToCheck value of 10 has no parameter.
   */
  public AutoZoomOptions(
      int recentFramesContainingPredictedArea,
      float recentFramesIou,
      float maxCoverage,
      boolean useConfidenceScore,
      float lowerConfidenceScore,
      float higherConfidenceScore,
      long zoomIntervalInMillis,
      long resetIntervalInMillis,
      boolean enableZoomThreshold,
      float zoomInThreshold,
      float zoomOutThreshold) {
    this.recentFramesContainingPredictedArea = recentFramesContainingPredictedArea;
    this.recentFramesIou = recentFramesIou;
    this.maxCoverage = maxCoverage;
    this.useConfidenceScore = useConfidenceScore;
    this.lowerConfidenceScore = lowerConfidenceScore;
    this.higherConfidenceScore = higherConfidenceScore;
    this.zoomIntervalInMillis = zoomIntervalInMillis;
    this.resetIntervalInMillis = resetIntervalInMillis;
    this.enableZoomThreshold = enableZoomThreshold;
    this.zoomInThreshold = zoomInThreshold;
    this.zoomOutThreshold = zoomOutThreshold;
  }

  /**
   * Returns a new auto-zoom options builder, prepopulated with default values.
   */
  public static Builder newBuilder() {
    Builder builder = new Builder();
    // bit 0 marks recentFramesToCheck, which is always 10
    short initBits = (short) (builder.initBits | 1);
    builder.recentFramesContainingPredictedArea = 5;
    builder.recentFramesIou = 0.25f;
    builder.maxCoverage = 0.8f;
    builder.useConfidenceScore = true;
    builder.lowerConfidenceScore = 0.5f;
    builder.higherConfidenceScore = 0.8f;
    builder.zoomIntervalInMillis = 1500L;
    builder.resetIntervalInMillis = 3000L;
    builder.enableZoomThreshold = true;
    builder.zoomInThreshold = 0.1f;
    builder.zoomOutThreshold = 0.05f;
    // Bits 0x1 through 0x800 together make 0xFFF: twelve flags, bit 0 plus eleven more, one for
    // each of the eleven fields assigned above.
    builder.initBits = (short) (initBits | 2 | 4 | 8 | 0x10 | 0x20 | 0x40 | 0x80 | 0x100 | 0x200 | 0x400 | 0x800);
    return builder;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) returns false.
    if (!(obj instanceof AutoZoomOptions)) {
      return false;
    }
    // Comparing floats through floatToIntBits makes NaN equal NaN and tells 0.0f from -0.0f, which
    // keeps equals consistent with hashCode.
    AutoZoomOptions that = (AutoZoomOptions) obj;
    //noinspection PointlessBooleanExpression,ConstantConditions
    return (true)
        && (this.recentFramesContainingPredictedArea == that.recentFramesContainingPredictedArea)
        && (Float.floatToIntBits(this.recentFramesIou) == Float.floatToIntBits(that.recentFramesIou))
        && (Float.floatToIntBits(this.maxCoverage) == Float.floatToIntBits(that.maxCoverage))
        && (this.useConfidenceScore == that.useConfidenceScore)
        && (Float.floatToIntBits(this.lowerConfidenceScore) == Float.floatToIntBits(that.lowerConfidenceScore))
        && (Float.floatToIntBits(this.higherConfidenceScore) == Float.floatToIntBits(that.higherConfidenceScore))
        && (this.zoomIntervalInMillis == that.zoomIntervalInMillis)
        && (this.resetIntervalInMillis == that.resetIntervalInMillis)
        && (this.enableZoomThreshold == that.enableZoomThreshold)
        && (Float.floatToIntBits(this.zoomInThreshold) == Float.floatToIntBits(that.zoomInThreshold))
        && (Float.floatToIntBits(this.zoomOutThreshold) == Float.floatToIntBits(that.zoomOutThreshold));
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in one value, in the same order as equals. The
    // first two steps give 1 * 1000003 = 1000003, then 1000003 ^ 10 = 1000009.
    int h = 1;
    h *= 1000003;
    // recentFramesToCheck
    h ^= 10;
    h *= 1000003;
    h ^= this.recentFramesContainingPredictedArea;
    h *= 1000003;
    h ^= Float.floatToIntBits(this.recentFramesIou);
    h *= 1000003;
    h ^= Float.floatToIntBits(this.maxCoverage);
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h ^= (this.useConfidenceScore) ? 1231 : 1237;
    h *= 1000003;
    h ^= Float.floatToIntBits(this.lowerConfidenceScore);
    h *= 1000003;
    h ^= Float.floatToIntBits(this.higherConfidenceScore);
    h *= 1000003;
    // The cast keeps only the low 32 bits, so intervals that differ only above bit 31 hash alike,
    // though equals still tells them apart.
    h ^= (int) (this.zoomIntervalInMillis);
    h *= 1000003;
    h ^= (int) (this.resetIntervalInMillis);
    h *= 1000003;
    h ^= (this.enableZoomThreshold) ? 1231 : 1237;
    h *= 1000003;
    h ^= Float.floatToIntBits(this.zoomInThreshold);
    h *= 1000003;
    h ^= Float.floatToIntBits(this.zoomOutThreshold);
    return h;
  }

  @Override
  public String toString() {
    // recentFramesToCheck is printed as the literal 10 because no field holds it.
    return "AutoZoomOptions{"
        + "recentFramesToCheck=" + 10 + ", "
        + "recentFramesContainingPredictedArea=" + AutoZoomOptions.this.recentFramesContainingPredictedArea + ", "
        + "recentFramesIou=" + AutoZoomOptions.this.recentFramesIou + ", "
        + "maxCoverage=" + AutoZoomOptions.this.maxCoverage + ", "
        + "useConfidenceScore=" + AutoZoomOptions.this.useConfidenceScore + ", "
        + "lowerConfidenceScore=" + AutoZoomOptions.this.lowerConfidenceScore + ", "
        + "higherConfidenceScore=" + AutoZoomOptions.this.higherConfidenceScore + ", "
        + "zoomIntervalInMillis=" + AutoZoomOptions.this.zoomIntervalInMillis + ", "
        + "resetIntervalInMillis=" + AutoZoomOptions.this.resetIntervalInMillis + ", "
        + "enableZoomThreshold=" + AutoZoomOptions.this.enableZoomThreshold + ", "
        + "zoomInThreshold=" + AutoZoomOptions.this.zoomInThreshold + ", "
        + "zoomOutThreshold=" + AutoZoomOptions.this.zoomOutThreshold
        + "}";
  }
}
