package app.codec2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Field-tag descriptor registered with ProtoRegistry: the field number and how its int value is encoded.
@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedMessage {
    int tag();

    EncodingPolicy mode();
}
