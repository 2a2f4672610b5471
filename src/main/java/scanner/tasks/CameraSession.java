/*
 * Camera session contract: camera info, surface provider setter, capture timestamp and rotation in
 * degrees.
 */
package scanner.tasks;

import androidx.camera.core.impl.W0_2;

import surface.SurfaceSource;

public interface CameraSession {
    W0_2 getCameraInfo();

    void setSurfaceProvider(SurfaceSource surfaceProvider);

    long getTimestamp();

    int getRotationDegrees();
}
