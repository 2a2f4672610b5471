package logging;

// Connection timing read from a parcel: whether the device was online and two times in milliseconds.
public final class TimeParcel {
    public final boolean isOnline;
    public final long millis;
    public final long connectTimeMillis;

    public TimeParcel(boolean isOnline, long millis, long connectTimeMillis) {
        this.isOnline = isOnline;
        this.millis = millis;
        this.connectTimeMillis = connectTimeMillis;
    }
}
