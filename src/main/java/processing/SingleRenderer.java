package processing;

import android.view.Surface;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

// GL renderer that draws one camera texture into the output surfaces.
public final class SingleRenderer {
    public final AtomicBoolean initState = new AtomicBoolean(false);
    public Thread glThread;
    public int textureId = -1;
    private final Set<Surface> outputSurfaces = new HashSet<>();

    // Must run on the GL thread after initialization; a surface is registered once.
    public void registerOutputSurface(Surface surface) {
        if (!this.initState.get()) {
            throw new IllegalStateException("OpenGlRenderer is not initialized");
        }
        if (Thread.currentThread() != this.glThread) {
            throw new IllegalStateException("Method call must be called on the GL thread.");
        }
        this.outputSurfaces.add(surface);
    }
}
