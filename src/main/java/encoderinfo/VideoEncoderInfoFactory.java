/*
 * Picks the device encoder that supports a video MediaFormat and wraps that codec's info with the
 * format's MIME type. If no encoder matches, or the chosen name is absent from the list, it throws
 * InvalidConfigException.
 */
package encoderinfo;

import android.media.MediaCodecList;
import android.media.MediaFormat;

import encoder.EncoderInfo;
import encoder.InvalidConfigException;

// Finds the device encoder for a video format.
public final class VideoEncoderInfoFactory {
    private VideoEncoderInfoFactory() {
    }

    // codecList may be null, then the device's regular codecs are searched.
    public static EncoderInfo create(MediaFormat format, MediaCodecList codecList) throws InvalidConfigException {
        MediaCodecList list = codecList != null ? codecList : new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        // Null when no listed encoder supports the format.
        String name = list.findEncoderForFormat(format);
        if (name == null) {
            throw new InvalidConfigException("No encoder found that supports requested MediaFormat " + format);
        }
        String mimeType = format.getString(MediaFormat.KEY_MIME);
        // The chosen name is matched back to its MediaCodecInfo in the same list; if no entry has
        // that name, the loop falls through to the error below.
        for (android.media.MediaCodecInfo info : list.getCodecInfos()) {
            if (info.getName().equals(name)) {
                return new EncoderInfo(info, mimeType);
            }
        }
        throw new InvalidConfigException("Encoder " + name + " is not in the codec list");
    }
}
