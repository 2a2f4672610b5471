package scanner.tasks;

// Called when a camera use case requests a surface to draw into.
public interface SurfaceRequestHandler {
    void onSurfaceRequested(RequestedSurface request);
}
