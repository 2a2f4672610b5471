/*
 * Stores transport events in SQLite across four tables: contexts, events, per-event metadata and
 * dropped-event counts. Each write method opens the writable database and runs in its own
 * transaction, which commits only if every step returns, and runCriticalSection gives callers the
 * same for their own work. A context is matched by backend name, priority ordinal and Base64
 * extras, and persist adds a context row the first time it sees one. loadEvents relies on that
 * same lookup, and toInClause turns stored events or ids into an SQL IN list.
 */
package eventstore;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import logging.DropReason;
import persistence.EventStore;
import synchronization.CriticalSection;
import synchronization.SynchronizationGuard;
import transport.EventInternal;
import transport.TransportContext;

// Event store kept in an SQLite database: events, their metadata, their contexts and drop counts.
public final class SqlEventStore implements EventStore, SynchronizationGuard {
    static final String DB_NAME = "com.google.android.datatransport.events";
    /**
     * Schema version given to SQLiteOpenHelper; onCreate runs only when the database is first
     * created.
     */
    static final int SCHEMA_VERSION = 1;

    public final EventStoreConfig config;
    /**
     * Opens the database on first use; every getDatabase call goes through it.
     */
    private final SQLiteOpenHelper helper;

    public SqlEventStore(Context context, EventStoreConfig config) {
        this(context, DB_NAME, config);
    }

    // A null name keeps the database in memory.
    public SqlEventStore(Context context, String name, EventStoreConfig config) {
        this.config = config;
        this.helper = new SQLiteOpenHelper(context, name, null, SCHEMA_VERSION) {
            @Override
            public void onConfigure(SQLiteDatabase db) {
                // SQLite leaves foreign keys off by default; turning them on at each open lets the
                // ON DELETE CASCADE clauses remove a context's events and an event's metadata.
                db.setForeignKeyConstraintsEnabled(true);
            }

            @Override
            public void onCreate(SQLiteDatabase db) {
                // One row per distinct backend, priority and extras; extras holds Base64 text or
                // NULL, and contextId matches those two cases with separate SQL.
                db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                        + " priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL DEFAULT 0, extras TEXT)");
                // Each event belongs to one context row; code may be NULL and num_attempts starts
                // at 0.
                db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL,"
                        + " transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL,"
                        + " payload BLOB NOT NULL, code INTEGER, num_attempts INTEGER NOT NULL DEFAULT 0,"
                        + " payload_encoding TEXT,"
                        + " FOREIGN KEY (context_id) REFERENCES transport_contexts(_id) ON DELETE CASCADE)");
                // Metadata rows point at their event and are deleted with it.
                db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL,"
                        + " name TEXT NOT NULL, value TEXT NOT NULL,"
                        + " FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE)");
                // The composite key gives one counter row per log source and reason, which
                // recordDroppedEvent adds to.
                db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL,"
                        + " events_dropped_count INTEGER NOT NULL, PRIMARY KEY(log_source, reason))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase getDatabase() {
        // Returns the helper's writable database, creating the schema on first use; later calls
        // reuse the open connection.
        return helper.getWritableDatabase();
    }

    // Runs the section inside one transaction: it is committed only if the section returns.
    @Override
    public Object runCriticalSection(CriticalSection section) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = section.execute();
            // If execute throws, this is skipped, so endTransaction rolls the work back while the
            // exception still propagates.
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    // Stores the event with its metadata under its context (added on first use) and returns it with its row id.
    @Override
    public StoredEvent persist(TransportContext context, EventInternal event) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            // Looks up the context first so that a context seen before is reused rather than
            // inserted again.
            Long contextId = contextId(db, context);
            if (contextId == null) {
                ContentValues record = new ContentValues();
                record.put("backend_name", context.backendName);
                // Priority is stored as its enum ordinal, so reordering the enum would stop
                // existing rows from matching in contextId.
                record.put("priority", context.priority.ordinal());
                record.put("next_request_ms", 0);
                if (context.extras != null) {
                    // Must use the same Base64 flags as contextId, or later lookups would miss
                    // this row and insert a duplicate context.
                    record.put("extras", Base64.encodeToString(context.extras, Base64.DEFAULT));
                }
                // insert returns the new row's _id, or -1 if the insert fails.
                contextId = db.insert("transport_contexts", null, record);
            }
            ContentValues values = new ContentValues();
            values.put("context_id", contextId);
            values.put("transport_name", event.transportName);
            values.put("timestamp_ms", event.eventMillis);
            values.put("uptime_ms", event.uptimeMillis);
            values.put("payload_encoding", event.payloadEncoding);
            values.put("payload", event.payload);
            values.put("code", event.code);
            values.put("num_attempts", 0);
            // The new event's _id serves as the foreign key of each metadata row and as the id of
            // the returned StoredEvent.
            long id = db.insert("events", null, values);
            // An event with empty metadata adds no metadata rows.
            for (Map.Entry<String, String> entry : event.metadata.entrySet()) {
                ContentValues metadata = new ContentValues();
                metadata.put("event_id", id);
                metadata.put("name", entry.getKey());
                metadata.put("value", entry.getValue());
                db.insert("event_metadata", null, metadata);
            }
            // Commits the context, the event and its metadata together; an exception before this
            // point rolls back all three.
            db.setTransactionSuccessful();
            return new StoredEvent(id, context, event);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Loads at most limit events stored for exactly this context (backend, priority and extras),
     * oldest row first. A context never stored gives an empty list.
     */
    public ArrayList loadEvents(SQLiteDatabase db, TransportContext context, int limit) {
        ArrayList<StoredEvent> events = new ArrayList<>();
        Long contextId = contextId(db, context);
        if (contextId == null) {
            return events;
        }
        // Rows are ordered by _id ascending and capped by limit, so limit 3 over ids 4, 9, 12 and
        // 15 returns 4, 9 and 12. The projection order fixes the column indexes read below.
        Cursor cursor = db.query("events",
                new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code"},
                "context_id = ?", new String[]{contextId.toString()}, null, null, "_id", String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                // code is nullable in the schema, so a NULL column gives null rather than getInt's
                // 0.
                Integer code = cursor.isNull(6) ? null : cursor.getInt(6);
                // Metadata is not read here; each loaded event gets a new empty map.
                EventInternal event = new EventInternal(cursor.getString(1), code, cursor.getString(4),
                        cursor.getBlob(5), cursor.getLong(2), cursor.getLong(3), new HashMap<String, String>());
                events.add(new StoredEvent(cursor.getLong(0), context, event));
            }
        } finally {
            // Closed in finally, so the cursor is released even if reading a row throws.
            cursor.close();
        }
        return events;
    }

    private static Long contextId(SQLiteDatabase db, TransportContext context) {
        // Compared as the text form of the ordinal, the same value persist stored.
        String priority = String.valueOf(context.priority.ordinal());
        Cursor cursor;
        // In SQL, extras = ? never matches NULL, so a null extras needs the separate is null
        // query.
        if (context.extras != null) {
            String extras = Base64.encodeToString(context.extras, Base64.DEFAULT);
            cursor = db.query("transport_contexts", new String[]{"_id"}, "backend_name = ? and priority = ? and extras = ?",
                    new String[]{context.backendName, priority, extras}, null, null, null);
        } else {
            cursor = db.query("transport_contexts", new String[]{"_id"}, "backend_name = ? and priority = ? and extras is null",
                    new String[]{context.backendName, priority}, null, null, null);
        }
        try {
            // Takes the first matching row's _id, or null when there is none.
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }

    // "(3,7,9)" from stored events or their ids; ids are numbers, so nothing else gets in.
    public static String toInClause(Iterable items) {
        StringBuilder builder = new StringBuilder("(");
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            // An item that is neither a StoredEvent nor a Number fails with ClassCastException.
            long id = item instanceof StoredEvent ? ((StoredEvent) item).id : ((Number) item).longValue();
            builder.append(id);
            // A comma goes only between items, so an empty iterable gives "()".
            if (iterator.hasNext()) {
                builder.append(',');
            }
        }
        return builder.append(')').toString();
    }

    // Adds count to the events dropped from logSource for this reason, starting a new row if needed.
    public void recordDroppedEvent(long count, DropReason reason, String logSource) {
        SQLiteDatabase db = getDatabase();
        // The reason is bound by its number, the value stored in the reason column.
        String[] key = {logSource, Integer.toString(reason.number)};
        db.beginTransaction();
        try {
            // The check runs inside the transaction, so the existence test and the write that
            // follows are committed or rolled back as one unit.
            Cursor cursor = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", key);
            boolean exists;
            try {
                exists = cursor.getCount() > 0;
            } finally {
                cursor.close();
            }
            if (exists) {
                // For example, an existing row at 5 with count 3 becomes 8; with no row, the
                // insert below creates one holding 3.
                db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ?"
                        + " WHERE log_source = ? AND reason = ?", new Object[]{count, logSource, reason.number});
            } else {
                ContentValues values = new ContentValues();
                values.put("log_source", logSource);
                values.put("reason", reason.number);
                values.put("events_dropped_count", count);
                db.insert("log_event_dropped", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
