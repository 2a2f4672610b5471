package encoder;

import android.view.Surface;

// Encoder input fed through the codec's input surface.
public final class SurfaceInput {
    public Surface surface;
}
