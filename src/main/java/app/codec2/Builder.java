/*
 * Collects the auto-zoom settings field by field. It builds AutoZoomOptions only when every
 * required bit of initBits is set, and otherwise it reports which bits are missing.
 */
package app.codec2;

// Builder of AutoZoomOptions; each bit of initBits marks one property as set, and build() needs them all.
public final class Builder {
    private static final int ALL_SET = 0xFFF;
    public short initBits;
    public int recentFramesContainingPredictedArea;
    public float recentFramesIou;
    public float maxCoverage;
    public boolean useConfidenceScore;
    public float lowerConfidenceScore;
    public float higherConfidenceScore;
    public long zoomIntervalInMillis;
    public long resetIntervalInMillis;
    public boolean enableZoomThreshold;
    public float zoomInThreshold;
    public float zoomOutThreshold;

    public AutoZoomOptions build() {
        if ((this.initBits & ALL_SET) != ALL_SET) {
            // The missing bits are the complement masked to ALL_SET. For example, initBits 0xFF7
            // gives ~0xFF7 & 0xFFF = 0x8, so the message ends in 0x8.
            throw new IllegalStateException("Missing required properties: 0x"
                    + Integer.toHexString(~this.initBits & ALL_SET));
        }
        return new AutoZoomOptions(this.recentFramesContainingPredictedArea, this.recentFramesIou, this.maxCoverage,
                this.useConfidenceScore, this.lowerConfidenceScore, this.higherConfidenceScore,
                this.zoomIntervalInMillis, this.resetIntervalInMillis, this.enableZoomThreshold,
                this.zoomInThreshold, this.zoomOutThreshold);
    }
}
