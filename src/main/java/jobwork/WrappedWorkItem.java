package jobwork;

import android.app.job.JobWorkItem;
import android.content.Intent;

// Work taken from a running job; completing it tells the job it is done, if the job still runs.
public final class WrappedWorkItem implements WorkItem {
    public final JobEngine engine;
    public final JobWorkItem work;

    public WrappedWorkItem(JobEngine engine, JobWorkItem work) {
        this.engine = engine;
        this.work = work;
    }

    @Override
    public Intent getIntent() {
        return work.getIntent();
    }

    @Override
    public void complete() {
        synchronized (engine.lock) {
            if (engine.params != null) {
                engine.params.completeWork(work);
            }
        }
    }
}
