package scanner.tasks;

// Settings a GL renderer is initialised with: the dynamic range of its input.
public final class CameraSettings {
    public final int dynamicRange;

    public CameraSettings(int dynamicRange) {
        this.dynamicRange = dynamicRange;
    }
}
