package sharing;

import androidx.camera.core.impl.b1_2;
import androidx.camera.core.impl.OptionsBundle;

// The read-only use-case config of a stream-sharing use case.
public final class SharingConfig implements b1_2 {
    public final OptionsBundle config;

    public SharingConfig(OptionsBundle config) {
        this.config = config;
    }
}
