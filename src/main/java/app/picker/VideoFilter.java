/*
 * Stateless picker filter, reachable only through its shared INSTANCE because the constructor is
 * private.
 */
package app.picker;

// Videos only.
public final class VideoFilter implements MediaFilter {
    public static final VideoFilter INSTANCE = new VideoFilter();

    private VideoFilter() {
    }
}
