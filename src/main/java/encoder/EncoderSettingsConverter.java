/*
 * Builds the video MediaFormat an encoder is configured with from the settings' MIME type, size,
 * bitrate and frame rate.
 */
package encoder;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

// Turns encoder settings into the MediaFormat a codec is configured with.
public final class EncoderSettingsConverter {
    private EncoderSettingsConverter() {
    }

    public static MediaFormat convert(EncoderSettings settings) {
        MediaFormat format = MediaFormat.createVideoFormat(settings.mimeType, settings.width, settings.height);
        // Surface color format: frames reach the codec through an input Surface rather than
        // through byte buffers.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, settings.bitrate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, settings.frameRate);
        // The interval is in seconds, so 1 asks for a key frame every second.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        return format;
    }
}
