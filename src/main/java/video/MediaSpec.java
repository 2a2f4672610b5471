package video;

// The media a recording is set up for: output format and the video and audio MIME types.
public final class MediaSpec {
    public final int outputFormat;
    public final String videoMimeType;
    public final String audioMimeType;

    public MediaSpec(int outputFormat, String videoMimeType, String audioMimeType) {
        this.outputFormat = outputFormat;
        this.videoMimeType = videoMimeType;
        this.audioMimeType = audioMimeType;
    }
}
