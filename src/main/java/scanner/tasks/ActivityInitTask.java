/*
 * When run, it checks that the activity has an application context, records success and the
 * elapsed time in the shared CameraInitializerState, and completes the completer with null. A
 * RuntimeException from any of these steps fails the completer instead of escaping run.
 */
package scanner.tasks;

import android.app.Activity;
import android.os.SystemClock;

import concurrent.Completer;

import java.util.concurrent.Executor;

// One attempt to initialise the camera for an activity; the completer ends with the outcome.
public final class ActivityInitTask implements Runnable {
    public final CameraInitializerState state;
    public final Activity activity;
    public final Executor executor;
    public final int attempt;
    public final Completer completer;
    public final long startMillis;

    public ActivityInitTask(CameraInitializerState state, Activity activity, Executor executor, int attempt,
            Completer completer, long startMillis) {
        this.state = state;
        this.activity = activity;
        this.executor = executor;
        this.attempt = attempt;
        this.completer = completer;
        this.startMillis = startMillis;
    }

    @Override
    public void run() {
        try {
            if (activity.getApplicationContext() == null) {
                throw new IllegalStateException("The activity has no application context.");
            }
            // initialized is set before the completer ends, so whatever the completer wakes
            // already sees the state as initialized.
            state.initialized = true;
            // elapsedRealtime is a monotonic clock, so startMillis must come from the same clock.
            // For example, a start of 1000 and a current time of 1350 record 350 ms.
            state.initMillis = SystemClock.elapsedRealtime() - startMillis;
            completer.set(null);
        } catch (RuntimeException e) {
            completer.setException(e);
        }
    }
}
