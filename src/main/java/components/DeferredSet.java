/*
 * Resolves its providers lazily: the first get() asks each pending provider once, stores the
 * results and drops the providers. Later calls return a read-only view of the stored set.
 */
package components;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import inject.ValueProvider;

// A set whose members come from providers, asked only when the set is first read.
public final class DeferredSet implements ValueProvider {
    public volatile Set<ValueProvider> pending;
    public volatile Set<Object> values = null;

    public DeferredSet(Collection<ValueProvider> providers) {
        this.pending = Collections.newSetFromMap(new ConcurrentHashMap<>());
        this.pending.addAll(providers);
    }

    @Override
    public Set<Object> get() {
        // Double-checked locking on the volatile field means only the first thread inside the lock
        // resolves; the others see the published set.
        if (values == null) {
            synchronized (this) {
                if (values == null) {
                    Set<Object> resolved = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    for (ValueProvider provider : pending) {
                        // Equal results collapse into one entry, and a null result throws, because
                        // ConcurrentHashMap rejects null keys.
                        resolved.add(provider.get());
                    }
                    pending = null;
                    values = resolved;
                }
            }
        }
        return Collections.unmodifiableSet(values);
    }
}
