package capture;

import futures.FutureCompleter;

// One in-flight capture of a PictureRequest; once aborted or finished its results are dropped.
public final class CaptureTask {
    public final PictureRequest request;
    public final FutureCompleter captureCompleter;
    public boolean aborted;
    public boolean finished;

    public CaptureTask(PictureRequest request, FutureCompleter captureCompleter) {
        this.request = request;
        this.captureCompleter = captureCompleter;
    }

    public void markFinished() {
        if (finished) {
            throw new IllegalStateException("The task is already finished.");
        }
        finished = true;
    }
}
