package capture;

import concurrent.CameraCallback;
import concurrent.Completer;
import containers.ValueTriple;
import processing.RenderPipeline;

import java.util.concurrent.Executor;

// Kind 0: one take-picture request: the executor its results run on and the app callback
// (controller, pending result, location context) that receives them.
// Kind 1: a JPEG snapshot of the stream-sharing pipeline at the given quality and rotation.
public final class PictureRequest implements CameraCallback {
    public final int kind;
    public final Executor executor;
    public final ValueTriple callback;
    public final RenderPipeline pipeline;
    public final int jpegQuality;
    public final int rotationDegrees;

    public PictureRequest(Executor executor, ValueTriple callback) {
        this.kind = 0;
        this.executor = executor;
        this.callback = callback;
        this.pipeline = null;
        this.jpegQuality = 0;
        this.rotationDegrees = 0;
    }

    public PictureRequest(RenderPipeline pipeline, int jpegQuality, int rotationDegrees) {
        this.kind = 1;
        this.executor = null;
        this.callback = null;
        this.pipeline = pipeline;
        this.jpegQuality = jpegQuality;
        this.rotationDegrees = rotationDegrees;
    }

    // Kind 1 only: queues the snapshot; the pipeline completes it after the next frame.
    @Override
    public Object attachCompleter(Completer completer) {
        pipeline.snapshot(jpegQuality, rotationDegrees, completer);
        return "DefaultSurfaceProcessor#snapshot";
    }
}
