package processing;

import render.InputFormat;

import java.util.concurrent.atomic.AtomicBoolean;

// OpenGL renderer of a pipeline: initialised once on the GL thread, then rebuilt whenever its
// input format changes.
public final class GlRenderer {
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public Thread glThread;
    public InputFormat inputFormat = InputFormat.DEFAULT;
    public Object shaderProvider;
    public Object shader;
    public Object settings;

    // Initialises the renderer on the calling thread, which becomes its GL thread.
    public void process(Object settings) {
        if (initialized.get()) {
            throw new IllegalStateException("OpenGlRenderer is already initialized");
        }
        this.settings = settings;
        this.glThread = Thread.currentThread();
        updateShader(shaderProvider);
        initialized.set(true);
    }

    // Rebuilds the shader for the current input format from the given provider.
    public void updateShader(Object shaderProvider) {
        this.shaderProvider = shaderProvider;
        this.shader = inputFormat + ":" + shaderProvider;
    }
}
