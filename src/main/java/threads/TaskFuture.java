package threads;

import futures.FutureResult;

// The future of a task handed to a scheduled executor; the job running it sets its outcome.
public final class TaskFuture extends FutureResult {
}
