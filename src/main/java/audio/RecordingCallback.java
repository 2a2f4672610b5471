/*
 * Receives system recording-configuration updates, finds the entry for its stream's audio session,
 * and posts that entry's silenced flag to the stream's callback on the stream's executor.
 */
package audio;

import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;
import android.os.Build;

import java.util.List;

// Watches the system's recording configurations and tells the stream's callback when its own
// recording gets silenced or heard again.
public final class RecordingCallback extends AudioManager.AudioRecordingCallback {
    public final AudioStream stream;

    public RecordingCallback(AudioStream stream) {
        this.stream = stream;
    }

    @Override
    public void onRecordingConfigChanged(List<AudioRecordingConfiguration> configs) {
        // Client session ids and silencing can only be read from API 29 on; with no callback or
        // executor set, the update is dropped.
        if (Build.VERSION.SDK_INT < 29 || stream.callback == null || stream.callbackExecutor == null) {
            return;
        }
        int sessionId = stream.audioRecord.getAudioSessionId();
        for (AudioRecordingConfiguration config : configs) {
            if (config.getClientAudioSessionId() == sessionId) {
                boolean silenced = config.isClientSilenced();
                // The flag is read now, before the task is posted; only the first configuration
                // that matches is reported.
                stream.callbackExecutor.execute(() -> stream.callback.onSilenceStateChanged(silenced));
                return;
            }
        }
    }
}
