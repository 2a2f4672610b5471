package camera;

import android.util.SparseArray;

// One frame's detections keyed by tracking id.
public final class CameraSettingsSnapshot {
    public final SparseArray groups;

    public CameraSettingsSnapshot(SparseArray groups) {
        this.groups = groups;
    }
}
