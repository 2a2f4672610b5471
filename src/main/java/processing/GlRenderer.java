package processing;

import render.InputFormat;

import java.util.concurrent.atomic.AtomicBoolean;

// OpenGL renderer of a pipeline: initialised once on the GL thread, then its fragment shader is
// rebuilt whenever the input format changes.
public final class GlRenderer {
    static final String DEFAULT_FRAGMENT_SHADER = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "uniform samplerExternalOES sTexture;\n"
            + "void main() {\n"
            + "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
            + "}\n";
    static final String YUV_FRAGMENT_SHADER = "#version 300 es\n"
            + "#extension GL_EXT_YUV_target : require\n"
            + "precision mediump float;\n"
            + "uniform __samplerExternal2DY2YEXT sTexture;\n"
            + "in vec2 vTextureCoord;\n"
            + "out vec4 outColor;\n"
            + "void main() {\n"
            + "  outColor = texture(sTexture, vTextureCoord);\n"
            + "}\n";

    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public Thread glThread;
    public InputFormat inputFormat = InputFormat.DEFAULT;
    // A custom fragment shader source, or null for the built-in one of the input format.
    public Object shaderProvider;
    public String fragmentShader;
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

    // Picks the fragment shader for the current input format; YUV input always uses the YUV one.
    public void updateShader(Object shaderProvider) {
        this.shaderProvider = shaderProvider;
        if (inputFormat == InputFormat.YUV) {
            fragmentShader = YUV_FRAGMENT_SHADER;
        } else if (shaderProvider instanceof String) {
            fragmentShader = (String) shaderProvider;
        } else {
            fragmentShader = DEFAULT_FRAGMENT_SHADER;
        }
    }
}
