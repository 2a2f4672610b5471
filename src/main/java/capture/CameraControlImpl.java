package capture;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;

import java.util.LinkedHashSet;
import java.util.Set;

// Camera control of one camera: capture-result listeners, session-config updates and AF mode
// support taken from the camera characteristics.
public final class CameraControlImpl {
    public final CameraCharacteristics characteristics;
    public final ZoomControl zoomControl;
    private final Set<ResultListener> resultListeners = new LinkedHashSet<>();
    private long sessionUpdateId;
    // An AF trigger waiting to go out with the next capture request, and whether it overrides AE.
    public boolean afTriggerPending;
    public boolean afTriggerOverrideAe;

    public CameraControlImpl(CameraCharacteristics characteristics, CropRegionSource zoomImpl) {
        this.characteristics = characteristics;
        this.zoomControl = new ZoomControl(zoomImpl);
    }

    // A listener of capture results; true from onCaptureResult means it is done.
    public interface ResultListener {
        boolean onCaptureResult(TotalCaptureResult result);
    }

    public void addCaptureResultListener(ResultListener listener) {
        synchronized (resultListeners) {
            resultListeners.add(listener);
        }
    }

    public void removeCaptureResultListener(ResultListener listener) {
        synchronized (resultListeners) {
            resultListeners.remove(listener);
        }
    }

    // Hands a result to every listener; a listener that is done leaves the set.
    public void onCaptureResult(TotalCaptureResult result) {
        synchronized (resultListeners) {
            resultListeners.removeIf(listener -> listener.onCaptureResult(result));
        }
    }

    // Applies the current session config and returns the id that later results carry for it.
    public synchronized long updateSessionConfigSynchronous() {
        return ++sessionUpdateId;
    }

    public void addListener(ResultListener listener) {
        addCaptureResultListener(listener);
    }

    public void removeListener(ResultListener listener) {
        removeCaptureResultListener(listener);
    }

    // The id of a fresh session-config update.
    public long nextRequestId() {
        return updateSessionConfigSynchronous();
    }

    public synchronized void requestAfTrigger(boolean overrideAeMode) {
        afTriggerPending = true;
        afTriggerOverrideAe = overrideAeMode;
    }

    public synchronized long getSessionUpdateId() {
        return sessionUpdateId;
    }

    // The given AF mode if the camera supports it, else CONTINUOUS_PICTURE, AUTO, or OFF.
    public int getSupportedAfMode(int preferredMode) {
        int[] modes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        if (modes == null) {
            return 0;
        }
        if (contains(modes, preferredMode)) {
            return preferredMode;
        }
        if (contains(modes, 4)) {
            return 4;
        }
        return contains(modes, 1) ? 1 : 0;
    }

    private static boolean contains(int[] modes, int mode) {
        for (int m : modes) {
            if (m == mode) {
                return true;
            }
        }
        return false;
    }

    public static final class ZoomControl {
        public final CropRegionSource zoomImpl;

        public ZoomControl(CropRegionSource zoomImpl) {
            this.zoomImpl = zoomImpl;
        }
    }
}
