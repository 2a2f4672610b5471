package decode;

// Describes an image buffer handed to a decoder: its size, rotation and pixel format.
public final class DecodeOptions {
    public final int width;
    public final int height;
    public final int rotation;
    public final int format;

    public DecodeOptions(int width, int height, int rotation, int format) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.format = format;
    }
}
