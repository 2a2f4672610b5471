package capture;

import futures.FutureCompleter;

// One in-flight capture of a PictureRequest; once aborted or finished its results are dropped.
public final class CaptureTask implements Runnable {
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

    // The capture request went through: the image counts as captured, so final results may follow.
    @Override
    public void run() {
        if (!aborted) {
            captureCompleter.set(null);
        }
    }
}
