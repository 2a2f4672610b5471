/*
 * Tracks an encoder's lifecycle around one MediaCodec. Start, pause and release set the state,
 * while the flushed and paused flags decide which codec calls each step makes.
 */
package encoder;

import android.media.MediaCodec;

// A MediaCodec encoder and its state machine.
public final class EncoderImpl {
    public final String tag;
    public final MediaCodec mediaCodec;
    public final Object input;
    /**
     * Volatile, so a state written on one thread is seen by readers on other threads.
     */
    public volatile InternalState state = InternalState.CONFIGURED;
    public boolean inputDetached;
    public boolean flushed;
    public boolean paused;

    public EncoderImpl(String tag, MediaCodec mediaCodec, Object input) {
        this.tag = tag;
        this.mediaCodec = mediaCodec;
        this.input = input;
    }

    public void setState(InternalState state) {
        if (this.state == state) {
            return;
        }
        this.state = state;
    }

    public void reset() {
        flushed = false;
        paused = false;
        // reset returns the codec to its uninitialized state, so both flags are cleared along with
        // it.
        mediaCodec.reset();
    }

    public void startInternal() {
        // When flushed is set, the codec is not started again here. Either way both flags are
        // cleared before the state becomes STARTED.
        if (!flushed) {
            mediaCodec.start();
        }
        flushed = false;
        paused = false;
        setState(InternalState.STARTED);
    }

    public void pauseInternal() {
        paused = true;
        setState(InternalState.PAUSED);
    }

    public void releaseInternal() {
        // stop is called before release only when flushed is set, and release then ends the codec
        // in either case.
        if (flushed) {
            mediaCodec.stop();
            flushed = false;
        }
        mediaCodec.release();
        setState(InternalState.RELEASED);
    }
}
