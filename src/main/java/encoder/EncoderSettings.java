package encoder;

// What a video encoder is asked for: MIME type, resolution, bit rate and frame rate.
public final class EncoderSettings {
    public final String mimeType;
    public final int width;
    public final int height;
    public final int bitrate;
    public final int frameRate;

    public EncoderSettings(String mimeType, int width, int height, int bitrate, int frameRate) {
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
    }
}
