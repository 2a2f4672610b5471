package app.codec2;

import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

// Auto-zoom state of a scanning session. state 2 means zoomed in; once the zoom has been held for
// config.threshold ms, TaskRunner kind 0 resets it to 1 through setZoom.
public final class AutoZoomController {
    public static final Logger logger = new Logger("AutoZoom");
    public final Object lock = new Object();
    public final AtomicBoolean disabled = new AtomicBoolean();
    public final Config config;
    public final ZoomSetter zoomSetter;
    public int state;
    public float zoomRatio = 1.0f;
    public Future<?> zoomFuture;
    private long lastZoomMillis = SystemClock.elapsedRealtime();

    public AutoZoomController(Config config, ZoomSetter zoomSetter) {
        this.config = config;
        this.zoomSetter = zoomSetter;
    }

    // Milliseconds since the zoom was last changed.
    public long measure() {
        return SystemClock.elapsedRealtime() - this.lastZoomMillis;
    }

    public void setZoom(float ratio, ScannerEvent event, Object detail) {
        synchronized (this.lock) {
            this.zoomRatio = ratio;
            this.state = ratio > 1.0f ? 2 : 0;
            this.lastZoomMillis = SystemClock.elapsedRealtime();
            this.zoomFuture = this.zoomSetter.setZoomRatio(ratio, event, detail);
        }
    }

    // Applies a zoom ratio to the camera.
    public interface ZoomSetter {
        Future<?> setZoomRatio(float ratio, ScannerEvent event, Object detail);
    }

    public static final class Config {
        public final long threshold;

        public Config(long threshold) {
            this.threshold = threshold;
        }
    }

    public static final class Logger {
        private final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void debug(String message) {
            Log.d(this.tag, message);
        }
    }
}
