/*
 * Base for read-only collections backed by arrays. Subclasses supply size, iteration and writeTo,
 * and may expose a backing array whose [firstIndex, lastIndex) range toArray copies directly. add,
 * addAll, clear, remove, removeAll and retainAll are final and always throw
 * UnsupportedOperationException.
 */
package app.codec2;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class AbstractArrayCollection extends AbstractCollection<Object> implements Serializable {

    public static final Object[] EMPTY_ARRAY = new Object[0];

    @Override
    public final Object[] toArray() {
        // Passing the shared empty array gives a fresh Object[] of size() elements. An empty
        // collection returns the shared EMPTY_ARRAY itself.
        return toArray(EMPTY_ARRAY);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T> T[] toArray(T[] a) {
        // Calling getClass on a makes a null argument fail with NullPointerException before
        // anything else runs.
        a.getClass();
        int size = size();
        if (a.length < size) {
            Object[] backingArray = backingArray();
            // Subclasses that return a non-null backing array must override firstIndex and
            // lastIndex, because their defaults throw. This path skips writeTo.
            if (backingArray != null) {
                return Arrays.copyOfRange(
                        backingArray, firstIndex(), lastIndex(), (Class<? extends T[]>) a.getClass());
            }
            // New array of the same runtime component type
            if (a.length != 0) {
                // Truncating to length zero first means the next copyOf copies none of a's old
                // contents, leaving an all-null array of the same component type.
                a = Arrays.copyOf(a, 0);
            }
            a = Arrays.copyOf(a, size);
        } else if (a.length > size) {
            // A null right after the last element marks the end when the caller's array is larger,
            // as the Collection.toArray contract requires.
            a[size] = null;
        }
        writeTo(a, 0);
        return a;
    }

    @Override
    public final boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection<? extends Object> newElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() { throw new UnsupportedOperationException(); }

    public Object[] backingArray() {
        return null;
    }

    /**
     * Must fill destination from offset with the collection's elements; toArray ignores the
     * returned int.
     */
    public abstract int writeTo(Object[] destination, int offset);

    public int lastIndex() {
        throw new UnsupportedOperationException();
    }

    public int firstIndex() { throw new UnsupportedOperationException(); }

    @Override
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Spliterator<Object> spliterator() {
        // Spliterators.spliterator takes the size and iterator from this collection and adds these
        // characteristics.
        return Spliterators.spliterator(this, Spliterator.IMMUTABLE | Spliterator.NONNULL | Spliterator.ORDERED);
    }
}
