package concurrent;

// CameraX's camera executor: camera work runs on its own thread pool.
public class CameraExecutor extends androidx.camera.core.CameraExecutor {
}
