package observers;

import configs.StateValue;

import androidx.camera.core.impl.Observable;

// Hands an observable's current state to one observer on the observer's executor.
public final class ObserverTask implements Runnable {
    public final Observable.Observer observer;
    public final StateValue state;
    public final int kind;

    public ObserverTask(Observable.Observer observer, StateValue state, int kind) {
        this.observer = observer;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A null state means nothing has been set yet, so there is nothing to report.
        if (state == null) {
            return;
        }
        if (state.isError()) {
            observer.onError(state.error);
        } else {
            observer.onNewData(state.value);
        }
    }
}
