/*
 * Thread factory that wraps each runnable in a ScanTask built with this config and kind 22. It
 * then creates the thread through the JDK default factory and renames it.
 */
package threads;

import android.os.StrictMode;

import scanner.tasks.ScanTask;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

// Makes named threads that first take the given priority and StrictMode policy (ScanTask kind 22).
public final class PrioritizedThreadConfig implements ThreadFactory {
    private static final ThreadFactory DEFAULT = Executors.defaultThreadFactory();
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;
    private final String namePrefix;
    /**
     * Starts at 0 and uses getAndIncrement, so the first thread is "prefix Thread #0", then #1 and
     * so on.
     */
    private final AtomicLong threadCount = new AtomicLong();

    public PrioritizedThreadConfig(String namePrefix, int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = DEFAULT.newThread(new ScanTask(this, runnable, 22));
        // Locale.ROOT keeps the number in ASCII digits whatever the device locale. The default
        // factory's own name is replaced here.
        thread.setName(String.format(Locale.ROOT, "%s Thread #%d", namePrefix, threadCount.getAndIncrement()));
        return thread;
    }
}
