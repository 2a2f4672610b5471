package app.codec2;

import app.scan.view.LogEvent;

// Envelope that the encoders registered by EncoderSetup know how to write.
public final class EncodableEvent {
    public final LogEvent event;

    public EncodableEvent(LogEvent event) {
        this.event = event;
    }
}
