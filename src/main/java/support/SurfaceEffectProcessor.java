package support;

import concurrency.GlExecutor;
import processing.ErrorListener;
import processing.GlRenderer;

// A surface processor applying an effect: a GL pipeline whose renderer takes the camera settings.
public class SurfaceEffectProcessor extends ErrorListener {
    public SurfaceEffectProcessor(GlRenderer delegate, GlExecutor executor) {
        super(delegate, executor);
    }
}
