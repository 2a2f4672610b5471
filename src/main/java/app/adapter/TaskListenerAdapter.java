package app.adapter;

import android.location.Location;

import app.codec.LocationResultHandler;
import tasks.SuccessListener;

// Success listener that forwards a task's result to its target; kind picks the role. Kind 4 hands
// the current location to a LocationResultHandler.
public final class TaskListenerAdapter implements SuccessListener {
    public final Object target;
    public final int kind;

    public TaskListenerAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 4:
                ((LocationResultHandler) this.target).onLocation((Location) result);
                return;
            default:
                throw new IllegalStateException("Unknown listener kind " + this.kind);
        }
    }
}
