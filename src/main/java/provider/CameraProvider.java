package provider;

// The process-wide camera provider; lock guards its initialisation.
public final class CameraProvider {
    public final Object lock = new Object();
}
