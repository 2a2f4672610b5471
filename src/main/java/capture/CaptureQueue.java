package capture;

import java.util.ArrayList;
import java.util.List;

// Capture tasks waiting for or running a capture; a finished task leaves the list.
public final class CaptureQueue {
    public final List<CaptureTask> pendingTasks = new ArrayList<>();
}
