/*
 * Key for a listener registration that matches only the very same listener object with an equal
 * type name, so two distinct but equal listeners stay separate.
 */
package listener;

import java.util.Objects;

// Key of a registered listener: the listener object itself and its type name.
public final class ListenerId {
    public final Object listener;
    public final String type;

    public ListenerId(Object listener, String type) {
        this.listener = listener;
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ListenerId)) {
            return false;
        }
        ListenerId other = (ListenerId) obj;
        return listener == other.listener && Objects.equals(type, other.type);
    }

    @Override
    public int hashCode() {
        // The identity hash agrees with the == test in equals; a null type hashes to 0.
        return System.identityHashCode(listener) * 31 + Objects.hashCode(type);
    }
}
