/*
 * Stateless picker filter, reachable only through its shared INSTANCE because the constructor is
 * private.
 */
package app.picker;

// Images only.
public final class ImageFilter implements MediaFilter {
    public static final ImageFilter INSTANCE = new ImageFilter();

    private ImageFilter() {
    }
}
