package androidx.lifecycle;

// Reaches the package-private pending value of a LiveData for code outside its package.
public final class LiveDataFields {
    public static Object lock(LiveData liveData) {
        return liveData.mDataLock;
    }

    public static Object pending(LiveData liveData) {
        return liveData.mPendingData;
    }

    public static void clearPending(LiveData liveData) {
        liveData.mPendingData = LiveData.NOT_SET;
    }

    public static void setValue(LiveData liveData, Object value) {
        liveData.setValue(value);
    }
}
