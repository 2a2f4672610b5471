/*
 * Holds an AudioRecord with its start and release flags and the callback state that other classes
 * set. RecordingCallback reads the callback, the executor and the record's session id from it.
 */
package audio;

import android.media.AudioRecord;

import video.AudioStreamCallback;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

// Audio read from an AudioRecord; its callback can only be set before it starts.
public final class AudioStream {
    public final AudioRecord audioRecord;
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final AtomicBoolean released = new AtomicBoolean(false);
    public AudioStreamCallback callback;
    public Executor callbackExecutor;
    public RecordingCallback recordingCallback;

    public AudioStream(AudioRecord audioRecord) {
        this.audioRecord = audioRecord;
    }

    /**
     * Guards operations that must not run after release; the atomic flag makes a release done on
     * another thread visible here.
     */
    public void checkNotReleased() {
        if (released.get()) {
            throw new IllegalStateException("AudioStream has been released.");
        }
    }
}
