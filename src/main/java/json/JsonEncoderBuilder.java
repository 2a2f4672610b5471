package json;

import java.util.HashMap;

import encoding.Handler;

// Collects the encoders a JSON encoder uses: object encoders and value encoders by class.
public final class JsonEncoderBuilder {
    public final HashMap encoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public Handler defaultEncoder;
    public boolean ignoreNullValues;
}
