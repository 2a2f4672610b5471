/*
 * Thin static wrappers that register or unregister a recording callback on an AudioRecord.
 */
package audiocompat;

import android.media.AudioManager;
import android.media.AudioRecord;

import java.util.concurrent.Executor;

// Recording-callback registration on an AudioRecord (API 29 and newer).
public final class AudioRecordCompat {
    public static void registerRecordingCallback(AudioRecord audioRecord, Executor executor,
            AudioManager.AudioRecordingCallback callback) {
        // The system invokes the callback on the given executor until the same callback object is
        // unregistered.
        audioRecord.registerAudioRecordingCallback(executor, callback);
    }

    public static void unregisterRecordingCallback(AudioRecord audioRecord,
            AudioManager.AudioRecordingCallback callback) {
        audioRecord.unregisterAudioRecordingCallback(callback);
    }
}
