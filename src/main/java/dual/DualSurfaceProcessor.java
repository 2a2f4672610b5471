package dual;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import concurrency.GlExecutor;

import java.util.LinkedHashMap;
import java.util.Map;

// Surface processor fed by two camera inputs; frames of the secondary input drive rendering.
public final class DualSurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public final DualRenderer renderer;
    public final GlExecutor executor;
    public final Handler handler;
    public final Map<Object, Surface> outputSurfaces = new LinkedHashMap<>();
    public int inputCount;
    public SurfaceTexture primaryTexture;
    public SurfaceTexture secondaryTexture;

    public DualSurfaceProcessor(DualRenderer renderer, GlExecutor executor, Handler handler) {
        this.renderer = renderer;
        this.executor = executor;
        this.handler = handler;
    }

    // Latches the newest image of both inputs; the primary one is read only when the secondary
    // fires.
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        if (this.primaryTexture == null || this.secondaryTexture == null) {
            return;
        }
        this.primaryTexture.updateTexImage();
        this.secondaryTexture.updateTexImage();
    }
}
