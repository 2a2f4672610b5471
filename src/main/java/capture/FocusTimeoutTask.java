package capture;

// Timer of one focus request: kind 0 ends it as not focused after the fixed timeout, kind 1 cancels
// it after the auto-cancel duration. A task of an older request does nothing.
public final class FocusTimeoutTask implements Runnable {
    public final FocusController controller;
    public final long taskId;
    public final int kind;

    public FocusTimeoutTask(FocusController controller, long taskId, int kind) {
        this.controller = controller;
        this.taskId = taskId;
        this.kind = kind;
    }

    @Override
    public void run() {
        controller.executor.execute(() -> {
            if (taskId != controller.focusTimeoutCounter) {
                return;
            }
            if (kind == 0) {
                controller.focusSuccessful = false;
                controller.completeFocus(false);
            } else {
                controller.cancelFocusAndMetering();
            }
        });
    }
}
