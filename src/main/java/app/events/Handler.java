/*
 * Single-method callback taking a value and an output object.
 */
package app.events;

public interface Handler {
    void handle(Object value, Object output);
}
