/*
 * Posts snapshot requests to the GL executor and completes every queued one with null the next
 * time a frame is latched into the camera texture.
 */
package processing;

import android.graphics.SurfaceTexture;

import concurrency.GlExecutor;
import concurrent.Completer;

import java.util.ArrayList;
import java.util.List;

// GL pipeline of a stream-sharing camera: renders the camera texture and serves JPEG snapshots on
// the next frame.
public final class RenderPipeline extends ErrorListener implements SurfaceTexture.OnFrameAvailableListener {
    public final GlRenderer renderer;
    public final List<QueuedRequest> pendingSnapshots = new ArrayList<>();

    public RenderPipeline(GlRenderer renderer, GlExecutor executor) {
        super(renderer, executor);
        this.renderer = renderer;
    }

    public void snapshot(int jpegQuality, int rotationDegrees, Completer completer) {
        // The add is posted rather than done directly; when the posted work cannot run, the second
        // runnable fails the completer with the not-ready message.
        runOnGlThread(() -> pendingSnapshots.add(new QueuedRequest(jpegQuality, rotationDegrees, completer)),
                () -> completer.setException(new Exception("Failed to snapshot: OpenGLRenderer not ready.")));
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // A released pipeline ignores frames: the texture is not updated and queued snapshots are
        // left as they are.
        if (released) {
            return;
        }
        surfaceTexture.updateTexImage();
        for (QueuedRequest request : pendingSnapshots) {
            request.completer.set(null);
        }
        // The list is cleared after the loop rather than inside it, because removing during a
        // for-each throws ConcurrentModificationException; each request is completed once.
        pendingSnapshots.clear();
    }
}
