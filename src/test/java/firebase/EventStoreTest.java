/*
 * Checks the transport event store on a real SQLite database. Events are stored through persist,
 * loaded back through a MultiDispatchHandler of kind 0, and deleted through one of kind 12 that
 * wraps an Uploader. The tests cover the order and contents of a loaded batch with its metadata,
 * loading from an empty store, and deleting by id, including the matching metadata rows and an
 * empty id list. Each test closes the store's database afterwards.
 */
package firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;

import app.camera.bridge.MultiDispatchHandler;

import eventstore.EventStoreConfig;
import eventstore.SqlEventStore;
import eventstore.StoredEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import scheduling.Priority;

import transport.EventInternal;
import transport.TransportContext;

import upload.Uploader;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

// The transport event store on a real SQLite database: batch loading with metadata, and deletion by id.
@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    /**
     * DEFAULT and HIGHEST share the "cct" backend and differ only in priority, which is what the
     * batch-order test needs.
     */
    static final TransportContext DEFAULT = new TransportContext("cct", null, Priority.DEFAULT);
    static final TransportContext HIGHEST = new TransportContext("cct", null, Priority.HIGHEST);

    /**
     * A new store per test instance; the close after each test releases its database.
     */
    final SqlEventStore store = new SqlEventStore(RuntimeEnvironment.getApplication(), null, new EventStoreConfig(3));

    @After
    public void close() {
        store.getDatabase().close();
    }

    long persist(TransportContext context, Map<String, String> metadata) {
        // Every event has the same fields, so within a test events differ only by context and
        // metadata.
        EventInternal event = new EventInternal("t", 7, "proto", new byte[] {1, 2}, 100L, 5L, metadata);
        // Returns the id the store gives the row, which the tests compare against the loaded
        // order.
        return store.persist(context, event).id;
    }

    List<StoredEvent> load(TransportContext filter) {
        // A handler of kind 0 applied directly to the database returns the list of stored events
        // for the given context.
        return (List<StoredEvent>) new MultiDispatchHandler(store, filter, 0).applyToDatabase(store.getDatabase());
    }

    @Test
    public void loadsBatchWithMetadataOwnPriorityFirst() {
        // Five events are stored: two with HIGHEST, two with DEFAULT, and one for another backend.
        long high = persist(HIGHEST, Collections.singletonMap("b", "2"));
        long first = persist(DEFAULT, Collections.singletonMap("a", "1"));
        long second = persist(DEFAULT, Collections.emptyMap());
        persist(HIGHEST, Collections.emptyMap());
        persist(new TransportContext("other", null, Priority.DEFAULT), Collections.emptyMap());

        List<StoredEvent> events = load(DEFAULT);
        // Three of the four "cct" events come back: both DEFAULT events in insertion order, then
        // the first HIGHEST one, and the other backend is left out.
        assertEquals(3, events.size());
        assertEquals(first, events.get(0).id);
        assertEquals(Collections.singletonMap("a", "1"), events.get(0).event.metadata);
        assertEquals(second, events.get(1).id);
        assertEquals(Collections.emptyMap(), events.get(1).event.metadata);
        assertEquals(high, events.get(2).id);
        // Each loaded event keeps its own context, so an event of another priority in the batch
        // still reports HIGHEST.
        assertEquals(HIGHEST, events.get(2).context);
        assertEquals(Collections.singletonMap("b", "2"), events.get(2).event.metadata);
    }

    @Test
    public void emptyStoreLoadsNothing() {
        assertTrue(load(DEFAULT).isEmpty());
    }

    @Test
    public void deletesEventsByIdWithTheirMetadata() {
        long first = persist(DEFAULT, Collections.singletonMap("a", "1"));
        long second = persist(DEFAULT, Collections.emptyMap());
        long third = persist(DEFAULT, Collections.singletonMap("c", "3"));
        // The store serves as both constructor arguments of the Uploader.
        Uploader uploader = new Uploader(store, store);

        // Kind 12 deletes the listed ids; only the middle event stays, and its metadata table ends
        // up empty because the deleted events carried the only metadata rows.
        new MultiDispatchHandler(uploader, Arrays.asList(first, third), 12).execute();
        List<StoredEvent> left = load(DEFAULT);
        assertEquals(1, left.size());
        assertEquals(second, left.get(0).id);
        assertEquals(0, DatabaseUtils.queryNumEntries(store.getDatabase(), "event_metadata"));

        // An empty id list must leave the store as it is, not delete everything.
        new MultiDispatchHandler(uploader, Collections.emptyList(), 12).execute();
        assertEquals(1, load(DEFAULT).size());
    }
}
