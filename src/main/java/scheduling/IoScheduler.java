package scheduling;

// The scheduler for blocking I/O: up to 64 threads.
public final class IoScheduler extends Scheduler {
    public static final IoScheduler INSTANCE = new IoScheduler();

    private IoScheduler() {
        super("Dispatchers.IO", 64);
    }
}
