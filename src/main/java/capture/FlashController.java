package capture;

import androidx.camera.core.ImageCapture;

import executors.HandlerExecutor;

// Screen-flash part of still capture: the app's screen flash UI and the executor its wait runs on.
public final class FlashController {
    public final HandlerExecutor executor;
    public final ImageCapture.ScreenFlash screenFlash;

    public FlashController(HandlerExecutor executor, ImageCapture.ScreenFlash screenFlash) {
        this.executor = executor;
        this.screenFlash = screenFlash;
    }
}
