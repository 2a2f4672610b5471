/*
 * Shared mutable state for one video encoder session: its state, surface request, encoder, and the
 * ready and released futures with their completers. The factory and executors are fixed at
 * construction. The other fields are public and are written directly by tasks such as
 * EncoderConfigureTask and SessionFutureResolver.
 */
package video;

import concurrent.Completer;

import encoder.EncoderImpl;

import executors.SequentialExecutor;

import futures.PendingFuture;

import scanner.tasks.SurfaceRequestHolder;

import shared.ScheduleCallback;

import java.util.concurrent.Executor;

// A video encoder set up for one surface request, with futures for when it is ready and released.
public final class EncoderSession {
    public final ScheduleCallback encoderFactory;
    public final SequentialExecutor sequentialExecutor;
    public final Executor callbackExecutor;
    /**
     * Configuring sets READY on success and NOT_INITIALIZED on failure.
     */
    public SessionState state = SessionState.NOT_INITIALIZED;
    public SurfaceRequestHolder surfaceRequest;
    public PendingFuture readyFuture;
    public PendingFuture releasedFuture;
    public Completer readyCompleter;
    public Completer releasedCompleter;
    public EncoderImpl encoder;

    public EncoderSession(ScheduleCallback encoderFactory, SequentialExecutor sequentialExecutor, Executor callbackExecutor) {
        this.encoderFactory = encoderFactory;
        this.sequentialExecutor = sequentialExecutor;
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public String toString() {
        // The identity hash tells sessions apart, for example VideoEncoderSession@1b6d3586
        // state=READY.
        return "VideoEncoderSession@" + Integer.toHexString(hashCode()) + " state=" + state;
    }
}
