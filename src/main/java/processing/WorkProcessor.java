package processing;

import android.os.Handler;

import io.flutter.plugins.firebase.messaging.JobIntentService;

// Background work pass of a JobIntentService: the service whose queue is drained and the
// main-thread handler the pass reports back on.
public final class WorkProcessor {
    public final JobIntentService service;
    public final Handler handler;

    public WorkProcessor(JobIntentService service, Handler handler) {
        this.service = service;
        this.handler = handler;
    }
}
