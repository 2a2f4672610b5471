package app.codec;

import functions.Encoder;

// Base of the message codecs MessageCodecs binds to a channel name.
public abstract class BaseCodec implements Encoder {
}
