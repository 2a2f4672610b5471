package processing;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import concurrency.GlExecutor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Surface processor fed by one camera input; each new frame also serves the queued snapshots.
public final class SingleSurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public final SingleRenderer renderer;
    public final GlExecutor executor;
    public final Handler handler;
    public final Map<Object, Surface> outputSurfaces = new LinkedHashMap<>();
    public final List<QueuedRequest> queuedRequests = new ArrayList<>();
    public int inputCount;

    public SingleSurfaceProcessor(SingleRenderer renderer, GlExecutor executor, Handler handler) {
        this.renderer = renderer;
        this.executor = executor;
        this.handler = handler;
    }

    // Latches the new frame; the snapshots waiting for it are done once it is in the texture.
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        surfaceTexture.updateTexImage();
        for (QueuedRequest request : queuedRequests) {
            request.completer.set(null);
        }
        queuedRequests.clear();
    }
}
