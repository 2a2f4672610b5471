package jobwork;

import android.content.Intent;

// One piece of queued work: its intent, and complete() once it has been handled.
public interface WorkItem {
    Intent getIntent();

    void complete();
}
