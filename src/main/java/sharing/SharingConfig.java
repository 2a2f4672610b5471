package sharing;

import androidx.camera.core.impl.b1_2;
import androidx.camera.core.impl.v0_2;

// The read-only use-case config of a stream-sharing use case.
public final class SharingConfig implements b1_2 {
    public final v0_2 config;

    public SharingConfig(v0_2 config) {
        this.config = config;
    }
}
