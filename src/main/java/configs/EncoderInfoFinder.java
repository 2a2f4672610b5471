/*
 * Scans the regular codecs in list order and returns the first encoder whose supported types match
 * the MIME type, ignoring case. If no encoder matches, it throws IllegalArgumentException.
 */
package configs;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

// Finds the device encoder that handles a given MIME type.
public final class EncoderInfoFinder {
    public MediaCodecInfo find(String mimeType) {
        MediaCodecInfo[] codecs = new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos();
        for (MediaCodecInfo codec : codecs) {
            if (!codec.isEncoder()) {
                continue;
            }
            for (String type : codec.getSupportedTypes()) {
                // For example, "video/AVC" matches a codec that lists "video/avc".
                if (type.equalsIgnoreCase(mimeType)) {
                    return codec;
                }
            }
        }
        throw new IllegalArgumentException("No encoder found for " + mimeType);
    }
}
