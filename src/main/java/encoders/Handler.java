/*
 * Callback taking a source object and a message.
 */
package encoders;

public interface Handler {
    void handle(Object source, Object message);
}
