/*
 * Interface with one method, reject, taking a text and a key.
 */
package handler;

public interface Handler {
    void reject(Object text, Object key);
}
