package eventstore;

// Work done on the store's open database; the argument is the SQLiteDatabase.
public interface EventStore {
    Object applyToDatabase(Object database);
}
