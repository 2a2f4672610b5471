package encoder;

import android.media.MediaCodecInfo;

// The device encoder chosen for a format, with its capabilities for that MIME type.
public final class EncoderInfo {
    public final MediaCodecInfo codecInfo;
    public final String mimeType;

    public EncoderInfo(MediaCodecInfo codecInfo, String mimeType) {
        this.codecInfo = codecInfo;
        this.mimeType = mimeType;
    }
}
