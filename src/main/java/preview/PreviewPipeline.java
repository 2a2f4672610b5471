package preview;

import concurrency.GlExecutor;

import processing.ErrorListener;
import processing.GlRenderer;

// GL pipeline of the preview stream; its renderer is initialised on the GL thread.
public final class PreviewPipeline extends ErrorListener {
    public PreviewPipeline(GlRenderer renderer, GlExecutor executor) {
        super(renderer, executor);
    }
}
