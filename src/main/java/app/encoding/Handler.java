/*
 * Single-method callback that takes a value and a context object.
 */
package app.encoding;

public interface Handler {
    void rethrow(Object value, Object context);
}
