/*
 * A named, bounded thread pool that serves both as an Executor and as a context element. Every
 * submitted command goes to the pool, and toString gives the name so logs show which scheduler ran
 * the work.
 */
package scheduling;

import context.ContextElement;
import context.ContextKey;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

// The context element that decides where work runs: a pool of up to maxThreads named threads.
public class Scheduler implements ContextElement, Executor {
    private final String name;
    private final ThreadPoolExecutor pool;

    /**
     * Core and maximum size are both maxThreads, and the queue is unbounded, so surplus work waits
     * in the queue instead of being rejected. Idle threads, core threads included, exit after 60
     * seconds. The first thread of IoScheduler is named "Dispatchers.IO-worker-1", because
     * incrementAndGet starts at 1. Threads are daemons, so they do not keep the process alive.
     */
    public Scheduler(String name, int maxThreads) {
        this.name = name;
        AtomicInteger count = new AtomicInteger();
        ThreadFactory factory = runnable -> {
            Thread thread = new Thread(runnable, name + "-worker-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
        this.pool = new ThreadPoolExecutor(maxThreads, maxThreads, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), factory);
        this.pool.allowCoreThreadTimeOut(true);
    }

    @Override
    public Object getKey() {
        return ContextKey.INSTANCE;
    }

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }

    @Override
    public String toString() {
        return name;
    }
}
