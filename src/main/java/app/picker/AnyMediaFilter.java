/*
 * Stateless picker filter, reachable only through its shared INSTANCE because the constructor is
 * private.
 */
package app.picker;

// Images and videos.
public final class AnyMediaFilter implements MediaFilter {
    public static final AnyMediaFilter INSTANCE = new AnyMediaFilter();

    private AnyMediaFilter() {
    }
}
