package callbacks;

import java.util.Map;

import android.view.Surface;

import dual.DualSurfaceProcessor;
import processing.SingleSurfaceProcessor;

// Told when the consumer closes an output surface; kind 1 belongs to a single-surface processor,
// kind 2 to a dual one. The output's surface is dropped from the processor's outputs.
public final class OutputCloseListener {
    public final Object parent;
    public final Object output;
    public final int kind;

    public OutputCloseListener(Object parent, Object output, int kind) {
        this.parent = parent;
        this.output = output;
        this.kind = kind;
    }

    public Surface onClosed() {
        Map<Object, Surface> surfaces = kind == 1
                ? ((SingleSurfaceProcessor) parent).outputSurfaces
                : ((DualSurfaceProcessor) parent).outputSurfaces;
        return surfaces.remove(output);
    }
}
