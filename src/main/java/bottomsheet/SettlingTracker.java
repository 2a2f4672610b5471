package bottomsheet;

import android.view.View;

import app.codec2.TaskRunner;

// Keeps a bottom sheet settling frame by frame until it reaches its target state.
public class SettlingTracker {
    public final Object behavior;
    public final View view;
    public int targetState;
    public boolean posted;
    private final Runnable continueSettling = new TaskRunner(this, 8);

    public SettlingTracker(Object behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    // Posts one settle step for the next frame unless one is already pending.
    public void continueSettlingTo(int state) {
        this.targetState = state;
        if (!this.posted) {
            this.view.postOnAnimation(this.continueSettling);
            this.posted = true;
        }
    }
}
