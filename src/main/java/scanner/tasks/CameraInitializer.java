package scanner.tasks;

// Told the surface settings once they are available, so the renderer can pick its input format.
public interface CameraInitializer {
    void onSettingsAvailable(SurfaceSettings settings);
}
