package video;

import androidx.camera.core.impl.Timebase;

import app.adapter.TaskRunnable;

import configs.EncoderInfoFinder;
import configs.StateValue;

import encoder.StateObservable;

import executors.SequentialExecutor;

import scanner.tasks.SurfaceRequestHolder;

import shared.ScheduleCallback;

import java.util.concurrent.Executor;

// Records video from the camera's surface requests through an encoder session.
public final class VideoRecorder {
    public final Executor executor;
    public final SequentialExecutor sequentialExecutor;
    public final ScheduleCallback encoderFactory;
    public final EncoderInfoFinder encoderInfoFinder;
    public final StateObservable mediaSpec;
    public EncoderSession encoderSession;
    public SurfaceRequestHolder latestSurfaceRequest;
    public Timebase latestTimebase;
    public Object inProgressRecording;
    public Object recordedData;
    public int recordingStopError;
    public int finalizedError = -1;

    public VideoRecorder(Executor executor, ScheduleCallback encoderFactory, EncoderInfoFinder encoderInfoFinder, StateObservable mediaSpec) {
        this.executor = executor;
        this.sequentialExecutor = new SequentialExecutor(executor);
        this.encoderFactory = encoderFactory;
        this.encoderInfoFinder = encoderInfoFinder;
        this.mediaSpec = mediaSpec;
        this.encoderSession = new EncoderSession(encoderFactory, sequentialExecutor, executor);
    }

    // The current value of an observable; an observable holding an error throws it.
    public static Object getSpec(StateObservable observable) {
        StateValue state = observable.state;
        if (state == null) {
            throw new IllegalStateException("Observable has no value yet.");
        }
        if (state.isError()) {
            throw new IllegalStateException(state.error);
        }
        return state.value;
    }

    // Sets up an encoder session for the request on the recorder's sequential executor.
    public void configure(SurfaceRequestHolder request, Timebase timebase, boolean fromSurfaceRequest) {
        sequentialExecutor.execute(new TaskRunnable(new RecorderSurfaceCallback(this), request, timebase, 8));
    }

    // Ends the recording in progress with the given error code (0 when none).
    public void finalizeRecording(int error) {
        if (inProgressRecording == null) {
            return;
        }
        finalizedError = error;
        inProgressRecording = null;
        recordedData = null;
        recordingStopError = 0;
    }
}
