package jobwork;

import android.app.Service;
import android.app.job.JobParameters;

// The job scheduler side of a job intent service: params are set while a job runs, under lock.
public final class JobEngine {
    public final Object lock = new Object();
    public final Service service;
    public JobParameters params;

    public JobEngine(Service service) {
        this.service = service;
    }
}
