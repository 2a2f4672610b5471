/*
 * Runs one of many small jobs chosen by an integer code, each casting its two untyped arguments to
 * the types that code expects. Codes 4 through 10 form the still-capture path: capture callbacks
 * check that the task is not aborted, mark it finished and post follow-up work (code 9, code 10 or
 * a CaptureResultTask) onto the request's own executor. Other codes attach GL surface processors
 * to camera surface requests and outputs, set thread priority before running work, settle futures,
 * and send results, errors and stream events back over the scanner's channel. Any throwable raised
 * by a job leaves run() unchecked through sneakyThrow.
 */
package scanner.tasks;

import androidx.camera.core.impl.k0_2;

import app.adapter.CancelSignal;
import app.adapter.DispatchingHolder;
import app.adapter.TaskListenerAdapter;
import app.codec.CameraController;
import app.codec.LocationResultHandler;
import app.codec2.PayloadMapper;
import app.codec2.StateChecks;
import app.codec2.StreamCloser;
import app.codec2.ThreadChecks;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.StrictMode;
import android.os.WorkSource;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import callbacks.OutputCloseListener;
import capture.CaptureListener;
import capture.CaptureQueue;
import capture.CaptureResultTask;
import capture.CaptureTask;
import capture.PictureRequest;
import channels.ChannelMessenger;
import channels.StreamChannel;
import channels.StreamSink;
import checks.ArgumentChecks;
import collections.CollectionSizes;
import collections.MapFactory;
import com.google.android.gms.location.Granularity;
import com.google.android.gms.location.Priority;
import com.google.firebase.inject.Deferred;
import components.DeferredSet;
import components.OptionalValueSource;
import concurrency.GlExecutor;
import containers.ValueTriple;
import dispatch.ResultDispatcher;
import dual.DualRenderer;
import dual.DualSurfaceProcessor;
import dual.DualSurfaceReleaseCallback;
import events.ProcessorCallback;
import exif.ExifData;
import functions.EventConsumer;
import futures.FutureCompleter;
import futures.FutureResult;
import futures.PendingFuture;
import gl.GlChecks;
import holders.TaggedPair;
import host.ApiCallBuilder;
import host.HostActivity;
import inject.ValueProvider;
import listeners.CompletionForwarder;
import location.LocationClient;
import locationrequest.LocationPriority;
import locationrequest.LocationQuery;
import output.SaveResult;
import pending.ActiveState;
import pending.PendingResult;
import permissions.PermissionCheck;
import plugin.AlreadyStartedException;
import plugin.CameraOpenException;
import plugin.NoCameraException;
import plugin.ScannerPlugin;
import plugin.ScannerStreamHandler;
import processing.OutputTarget;
import processing.QueuedRequest;
import processing.SingleRenderer;
import processing.SingleSurfaceProcessor;
import processing.SurfaceReleaseCallback;
import results.ChannelPayload;
import results.ResultCallback;
import startup.StartResult;
import tasks.TaskExecutors;
import tasks.TaskResult;
import tasks.TaskSource;
import threads.PrioritizedThreadConfig;
import threads.TaskFuture;
import tuples.KeyValue;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The three final fields fully define a job, and the switch in run() picks its behaviour, so
 * whoever creates one must pass arguments of exactly the types that code's case casts to, or the
 * cast fails when the job runs.
 */
public final class ScanTask implements Runnable {
    /**
     * Selects the case in run(); any value other than 0 through 27 falls to the default case,
     * which turns an exception into an error reply.
     */
    public final int taskId;
    /**
     * Usually the object the job acts on; its real type depends on taskId.
     */
    public final Object firstArg;
    /**
     * Usually the value handed to that object, such as an image, result or request; may be null
     * only where the case checks for it.
     */
    public final Object secondArg;

    public ScanTask(Object firstArg, Object secondArg, int taskId) {
        this.taskId    = taskId;
        this.firstArg  = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        // Lets any throwable, checked ones included, leave run(), which cannot declare checked
        // exceptions, by way of sneakyThrow below.
        try {
            switch (taskId) {
                // Passes the reader to e on the second argument.
                case 0: {
                    FrameReader reader = (FrameReader) firstArg;
                    ((k0_2) secondArg).e(reader);
                    return;
                }

                // Calls recursive() on the first spec unconditionally, then on the second only
                // when it is not null.
                case 1: {
                    ((FieldSpec) firstArg).recursive();
                    FieldSpec secondSpec = (FieldSpec) secondArg;
                    if (secondSpec != null) {
                        secondSpec.recursive();
                    }
                    return;
                }

                // Same as code 0 but with the wrapped reader.
                case 2: {
                    FrameReaderWrapper reader = (FrameReaderWrapper) firstArg;
                    ((k0_2) secondArg).e(reader);
                    return;
                }

                // Forwards the requested surface to the handler.
                case 3: {
                    ((SurfaceRequestHandler) firstArg).onSurfaceRequested((RequestedSurface) secondArg);
                    return;
                }

                // Capture failed: once the task is not aborted, the error is handed to the
                // request's own executor as kind 10 so the callback runs off the main thread.
                case 4: {
                    CaptureTask impl = ((CaptureListener) firstArg).task;
                    // The aborted flag and the completer are read only after confirming the main
                    // thread.
                    ThreadChecks.checkMainThread();
                    if (!impl.aborted) {
                        // Checks, with the message shown, that the capture completer's future is
                        // already done; markFinished() is reached only once that check has passed.
                        StateChecks.check("onImageCaptured() must be called before onFinalResult()", impl.captureCompleter.future.isDone());
                        impl.markFinished();
                        CaptureException exception = (CaptureException) secondArg;
                        ThreadChecks.checkMainThread();
                        PictureRequest parent = impl.request;
                        ScanTask errorTask = new ScanTask(parent, exception, 10);
                        parent.executor.execute(errorTask);
                    }
                    return;
                }

                // In-memory image captured; uses the same main-thread, abort and order checks as
                // code 4.
                case 5: {
                    CaptureTask impl = ((CaptureListener) firstArg).task;
                    ThreadChecks.checkMainThread();
                    boolean aborted = impl.aborted;
                    AutoCloseable image = (CapturedImage) secondArg;
                    // An aborted task still owns the image, and the shown code hands it nowhere
                    // else, so it is closed here; otherwise it goes to the request executor in a
                    // CaptureResultTask of kind 0.
                    if (aborted) {
                        image.close();
                    } else {
                        StateChecks.check("onImageCaptured() must be called before onFinalResult()", impl.captureCompleter.future.isDone());
                        impl.markFinished();
                        PictureRequest parent = impl.request;
                        CaptureResultTask resultTask = new CaptureResultTask(parent, image, 0);
                        parent.executor.execute(resultTask);
                    }
                    return;
                }

                // Image saved to a file: after the same checks as code 4, the SaveResult is posted
                // to the request executor as code 9, which post-processes the file and the
                // location.
                case 6: {
                    CaptureTask impl = ((CaptureListener) firstArg).task;
                    ThreadChecks.checkMainThread();
                    if (!impl.aborted) {
                        StateChecks.check("onImageCaptured() must be called before onFinalResult()", impl.captureCompleter.future.isDone());
                        impl.markFinished();
                        PictureRequest parent = impl.request;
                        SaveResult saveResult = (SaveResult) secondArg;
                        ScanTask savedTask = new ScanTask(parent, saveResult, 9);
                        parent.executor.execute(savedTask);
                    }
                    return;
                }

                // Bitmap result: only the abort check applies here; unlike codes 4 to 6 the
                // completer is not checked and the task is not marked finished before the bitmap
                // goes out as a CaptureResultTask of kind 1.
                case 7: {
                    CaptureTask impl = ((CaptureListener) firstArg).task;
                    ThreadChecks.checkMainThread();
                    if (!impl.aborted) {
                        PictureRequest parent = impl.request;
                        Bitmap bitmap = (Bitmap) secondArg;
                        CaptureResultTask resultTask = new CaptureResultTask(parent, bitmap, 1);
                        parent.executor.execute(resultTask);
                    }
                    return;
                }

                // Drops the task from the queue's pending tasks.
                case 8: {
                    ((CaptureQueue) firstArg).pendingTasks.remove((CaptureTask) secondArg);
                    return;
                }

                // Runs on the request executor after a file save: optionally rewrites the saved
                // JPEG through the controller's color matrix, then either looks up a location for
                // the result or completes the pending result with true.
                case 9: {
                    ValueTriple callback = ((PictureRequest) firstArg).callback;
                    SaveResult saveResult = (SaveResult) secondArg;
                    CameraController controller = (CameraController) callback.first;
                    List colorMatrix = controller.colorMatrix;
                    // The filter is applied only when a matrix is set and Objects.equals finds it
                    // different from the default one; otherwise the file is left untouched.
                    if (colorMatrix != null && !Objects.equals(controller.defaultColorMatrix, colorMatrix)) {
                        Uri uri = (Uri) saveResult.savedUri;
                        String path = uri.getPath();
                        // Read the metadata before the file is rewritten so it can be saved back afterwards
                        ExifData exif = new ExifData(path);
                        // Decodes the saved file and redraws it at its own size onto an ARGB_8888
                        // bitmap through the color filter.
                        Bitmap source = BitmapFactory.decodeFile(uri.getPath());
                        Bitmap filtered = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
                                Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(filtered);
                        Paint paint = new Paint();
                        Iterable values = controller.colorMatrix;
                        // Converts each number to a float; ColorMatrixColorFilter reads the array
                        // as a 4x5 matrix from its first 20 values, so a list of 20 doubles such
                        // as 1.0 becomes matrix[0] = 1.0f and so on.
                        ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(values));
                        for (Number number : (Iterable<Number>) values) {
                            list.add(Float.valueOf((float) number.doubleValue()));
                        }
                        float[] matrix = new float[list.size()];
                        int size = list.size();
                        // Unboxes each Float into the primitive array the filter needs.
                        for (int i = 0; i < size; i++) {
                            matrix[i] = ((Number) list.get(i)).floatValue();
                        }
                        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
                        canvas.drawBitmap(source, 0.0F, 0.0F, paint);
                        try {
                            // Overwrites the same file at JPEG quality 100; if compress throws,
                            // the stream is closed through closeSuppressing and the original error
                            // is rethrown.
                            FileOutputStream stream = new FileOutputStream(uri.getPath());
                            try {
                                filtered.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            } catch (Throwable e) {
                                StreamCloser.closeSuppressing(stream, e);
                                throw e;
                            }
                            stream.close();
                            // Writes the metadata read before decoding back onto the rewritten
                            // file, only after the stream has closed without error.
                            exif.save();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // The callback triple holds the controller first, the pending result second
                    // and, for the location step, a tagged context third.
                    boolean saveLocation = controller.settings.saveLocation;
                    PendingResult pendingResult = (PendingResult) callback.second;
                    // With saveLocation on, a LocationResultHandler receives the save result, the
                    // context and the pending result; without fine-location permission it is
                    // called with null right away.
                    if (saveLocation) {
                        TaggedPair locationContext = (TaggedPair) callback.third;
                        LocationResultHandler handler = new LocationResultHandler(saveResult, locationContext, pendingResult);
                        HostActivity activity = controller.activity;
                        // Only a granted ACCESS_FINE_LOCATION permission starts a location
                        // request.
                        if (PermissionCheck.check(activity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                            LocationClient client = controller.fusedLocationClient;
                            CancelSignal signal = controller.cancelSource.token;
                            LocationPriority.validate(Priority.PRIORITY_HIGH_ACCURACY);
                            WorkSource workSource = new WorkSource(null);
                            // A cached fix at most 10000 ms old, with priority 100, the same value
                            // validated just above, and no expiry through Long.MAX_VALUE.
                            LocationQuery query = new LocationQuery(10000L, Granularity.GRANULARITY_PERMISSION_LEVEL, Priority.PRIORITY_HIGH_ACCURACY, Long.MAX_VALUE, false, 0, workSource, null);
                            // A cancel signal whose task has already finished fails the argument
                            // check with the message shown.
                            if (signal != null) {
                                ArgumentChecks.check("cancellationToken may not be already canceled", !signal.task.isFinished());
                            }
                            // The call carries the query and the signal in a TaggedPair of kind 9,
                            // with missing features resolved automatically.
                            ApiCallBuilder builder = new ApiCallBuilder();
                            builder.autoResolveMissingFeatures = true;
                            builder.runner = new TaggedPair(query, signal, 9);
                            builder.methodKey = 2415;
                            TaskResult task = client.execute(0, builder.build());
                            // With a signal present, the call's completion is forwarded into a
                            // TaskSource built from that signal, and the success listener is
                            // attached to the source's task rather than to the call's own task.
                            if (signal != null) {
                                TaskSource taskSource = new TaskSource(signal);
                                CompletionForwarder forwarder = new CompletionForwarder(taskSource);
                                task.addCompletionListener(TaskExecutors.EXECUTOR, forwarder);
                                task = taskSource.task;
                            }
                            task.addSuccessListener(new TaskListenerAdapter(handler, 4));
                            // Returns without completing the pending result here; the handler was
                            // given it along with the save result.
                            return;
                        }
                        handler.onLocation(null);
                    } else {
                        // Completes with true only while the result is still in its active state,
                        // so one already finished is not completed again.
                        if (PendingResult.STATE.get(pendingResult) instanceof ActiveState) {
                            pendingResult.complete(Boolean.TRUE);
                        }
                    }
                    return;
                }

                // Error path posted by code 4: a null callback throws, otherwise the error is
                // logged and the pending result completed with false.
                case 10: {
                    ValueTriple callback = ((PictureRequest) firstArg).callback;
                    if (callback == null) {
                        throw new IllegalStateException("One and only one callback is allowed.");
                    }
                    Log.e("G2.I0", "Error capturing picture", (CaptureException) secondArg);
                    ((PendingResult) callback.second).complete(Boolean.FALSE);
                    return;
                }

                // Completes the completer with null first, and only then cancels the pending
                // future, passing true.
                case 11: {
                    ((FutureCompleter) firstArg).set(null);
                    ((PendingFuture) secondArg).cancel(true);
                    return;
                }

                // Delivers the second argument to the dispatcher's result as a success; codes 12
                // and 13 act the same.
                case 12: {
                    ((ResultDispatcher) firstArg).result.success(secondArg);
                    return;
                }

                case 13: {
                    ((ResultDispatcher) firstArg).result.success(secondArg);
                    return;
                }

                // Queues the request on the processor.
                case 14: {
                    ((SingleSurfaceProcessor) firstArg).queuedRequests.add((QueuedRequest) secondArg);
                    return;
                }

                // Gets the output's surface on the processor's GL executor with a close listener
                // of kind 1, registers it with the renderer and records it against the output in
                // outputSurfaces.
                case 15: {
                    SingleSurfaceProcessor parent = (SingleSurfaceProcessor) firstArg;
                    GlExecutor executor = parent.executor;
                    OutputTarget output = (OutputTarget) secondArg;
                    Surface surface = output.getSurface(executor, new OutputCloseListener(parent, output, 1));
                    parent.renderer.registerOutputSurface(surface);
                    parent.outputSurfaces.put(output, surface);
                    return;
                }

                // Sets up one camera input: the input count rises first, then the renderer's init
                // flag and GL thread are checked before a SurfaceTexture on the renderer's texture
                // is sized to the requested resolution, for example 1920 by 1080, wrapped in a
                // Surface and given to the request.
                case 16: {
                    SingleSurfaceProcessor parent = (SingleSurfaceProcessor) firstArg;
                    parent.inputCount++;
                    SingleRenderer renderer = parent.renderer;
                    GlChecks.checkFlag(renderer.initState, true);
                    GlChecks.checkThread(renderer.glThread);
                    SurfaceTexture surfaceTexture = new SurfaceTexture(renderer.textureId);
                    RequestedSurface request = (RequestedSurface) secondArg;
                    Size resolution = request.resolution;
                    surfaceTexture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
                    Surface surface = new Surface(surfaceTexture);
                    ProcessorCallback infoListener = new ProcessorCallback(parent, request, 7);
                    GlExecutor executor = parent.executor;
                    // The info listener, a ProcessorCallback of kind 7, is attached before
                    // provideSurface, on the same executor; the release callback receives both the
                    // texture and the surface, and frames are reported to the processor on its
                    // handler.
                    request.setInfoListener(executor, infoListener);
                    request.provideSurface(surface, executor, new SurfaceReleaseCallback(parent, request, surfaceTexture, surface));
                    surfaceTexture.setOnFrameAvailableListener(parent, parent.handler);
                    return;
                }

                // Wraps the output in an OutputEvent for whatever consumer the reference holds
                // when the job runs, not when it was created.
                case 17: {
                    OutputTarget output = (OutputTarget) firstArg;
                    ((EventConsumer) ((AtomicReference) secondArg).get()).accept(new OutputEvent(output));
                    return;
                }

                case 18: {
                    OptionalValueSource impl = (OptionalValueSource) firstArg;
                    ValueProvider provider = (ValueProvider) secondArg;
                    // The delegate starts as the NOT_SET marker; any other value means provide()
                    // already ran, so a second call throws.
                    if (impl.delegate != OptionalValueSource.NOT_SET) {
                        throw new IllegalStateException("provide() can be called only once.");
                    }
                    // Takes the handler and stores the provider together under the lock, so
                    // readers never see one set without the other; the handler runs after it.
                    Deferred.DeferredHandler waiting;
                    synchronized (impl) {
                        waiting = impl.handler;
                        impl.handler = null;
                        impl.delegate = provider;
                    }
                    // provider::get passes a supplier, so the value is fetched only when the
                    // waiting handler calls it.
                    waiting.handle(provider::get);
                    return;
                }

                // Under the set's lock, a null values list means the provider is parked in
                // pending; once values exists, the provider is resolved at once and its value
                // added.
                case 19: {
                    DeferredSet impl = (DeferredSet) firstArg;
                    ValueProvider provider = (ValueProvider) secondArg;
                    synchronized (impl) {
                        if (impl.values == null) {
                            impl.pending.add(provider);
                        } else {
                            impl.values.add(provider.get());
                        }
                    }
                    return;
                }

                // Dual-input version of code 16: the texture ID is chosen by isPrimary, and the
                // release callback receives the texture and surface but not the request.
                case 20: {
                    DualSurfaceProcessor parent = (DualSurfaceProcessor) firstArg;
                    parent.inputCount++;
                    RequestedSurface request = (RequestedSurface) secondArg;
                    DualRenderer renderer = parent.renderer;
                    GlChecks.checkFlag(renderer.initState, true);
                    GlChecks.checkThread(renderer.glThread);
                    // For example, a request with isPrimary false builds its SurfaceTexture on
                    // secondaryTextureId.
                    boolean primary = request.isPrimary;
                    int textureId = primary ? renderer.primaryTextureId : renderer.secondaryTextureId;
                    SurfaceTexture surfaceTexture = new SurfaceTexture(textureId);
                    Size resolution = request.resolution;
                    surfaceTexture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
                    Surface surface = new Surface(surfaceTexture);
                    DualSurfaceReleaseCallback listener = new DualSurfaceReleaseCallback(parent, surfaceTexture, surface);
                    request.provideSurface(surface, parent.executor, listener);
                    // Each texture is kept in its own field; only the secondary one gets a frame
                    // listener on the processor's handler.
                    if (primary) {
                        parent.primaryTexture = surfaceTexture;
                    } else {
                        parent.secondaryTexture = surfaceTexture;
                        surfaceTexture.setOnFrameAvailableListener(parent, parent.handler);
                    }
                    return;
                }

                // Same as code 15 for the dual processor, with a close listener of kind 2.
                case 21: {
                    DualSurfaceProcessor parent = (DualSurfaceProcessor) firstArg;
                    GlExecutor executor = parent.executor;
                    OutputTarget output = (OutputTarget) secondArg;
                    Surface surface = output.getSurface(executor, new OutputCloseListener(parent, output, 2));
                    parent.renderer.registerOutputSurface(surface);
                    parent.outputSurfaces.put(output, surface);
                    return;
                }

                // Applies the configured priority and, when one is set, a StrictMode policy to the
                // current thread before running the wrapped Runnable, so that work runs under
                // both.
                case 22: {
                    PrioritizedThreadConfig config = (PrioritizedThreadConfig) firstArg;
                    android.os.Process.setThreadPriority(config.priority);
                    StrictMode.ThreadPolicy threadPolicy = config.threadPolicy;
                    if (threadPolicy != null) {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                    ((Runnable) secondArg).run();
                    return;
                }

                // Settles the future with the callable's value, or with its exception.
                case 23: {
                    Callable callable = (Callable) firstArg;
                    FutureResult future = (TaskFuture) ((DispatchingHolder) secondArg).value;
                    try {
                        // Only Exception is caught, so an Error thrown by the callable escapes to
                        // run()'s rethrow and leaves the future unset.
                        future.set(callable.call());
                    } catch (Exception exc) {
                        future.setException(exc);
                    }
                    return;
                }

                // Sends the event only when the pair holds a sink.
                case 24: {
                    StreamSink sink = (StreamSink) ((TaggedPair) firstArg).first;
                    if (sink != null) {
                        sink.send(secondArg);
                    }
                    return;
                }

                // Reports a stream error only when a sink is present, has not ended, and is still
                // the one held by its owner's reference; a sink that has been replaced sends
                // nothing.
                case 25: {
                    StreamSink sink = (StreamSink) ((TaggedPair) firstArg).first;
                    if (sink != null && !sink.ended.get()) {
                        ValueTriple owner = sink.channel;
                        if (((AtomicReference) owner.second).get() == sink) {
                            StreamChannel channel = (StreamChannel) owner.third;
                            ChannelMessenger messenger = channel.messenger;
                            String message = (String) secondArg;
                            // Encodes an error with code MOBILE_SCANNER_BARCODE_ERROR, the message
                            // and no details, and sends it under the channel's name.
                            ByteBuffer buffer = channel.codec.encodeError("MOBILE_SCANNER_BARCODE_ERROR", message, null);
                            messenger.send(channel.name, buffer);
                        }
                    }
                    return;
                }

                // Maps the payload through PayloadMapper and sends it only when a sink is
                // attached.
                case 26: {
                    StreamSink sink = ((ScannerStreamHandler) firstArg).sink;
                    if (sink != null) {
                        sink.send(PayloadMapper.map((ChannelPayload) secondArg));
                    }
                    return;
                }

                // Fails the waiting call with the message if one is pending.
                case 27: {
                    ScannerPlugin plugin = (ScannerPlugin) firstArg;
                    ResultCallback result = plugin.pendingResult;
                    if (result != null) {
                        result.error("MOBILE_SCANNER_BARCODE_ERROR", (String) secondArg, null);
                    }
                    // Cleared whether or not a call was waiting, so a later job finds no result to
                    // answer.
                    plugin.pendingResult = null;
                    return;
                }

                // Builds the start reply as one map of eight entries.
                case 28: {
                    KeyValue[] entries = new KeyValue[8];
                    KeyValue[] sizeEntries = new KeyValue[2];
                    StartResult startResult = (StartResult) secondArg;
                    KeyValue textureEntry = new KeyValue("textureId", startResult.textureId);
                    sizeEntries[0] = new KeyValue("width", startResult.width);
                    sizeEntries[1] = new KeyValue("height", startResult.height);
                    entries[0] = textureEntry;
                    // Width and height are nested under size, so a 1280 by 720 start yields
                    // {textureId, size: {width: 1280, height: 720}, naturalDeviceOrientation,
                    // ...}.
                    Map sizeMap = MapFactory.fromEntries(sizeEntries);
                    entries[1] = new KeyValue("size", sizeMap);
                    entries[2] = new KeyValue("naturalDeviceOrientation", startResult.naturalDeviceOrientation);
                    entries[3] = new KeyValue("handlesCropAndRotation", startResult.handlesCropAndRotation);
                    entries[4] = new KeyValue("sensorOrientation", startResult.sensorOrientation);
                    entries[5] = new KeyValue("currentTorchState", startResult.currentTorchState);
                    entries[6] = new KeyValue("numberOfCameras", startResult.numberOfCameras);
                    entries[7] = new KeyValue("cameraDirection", startResult.cameraDirection);
                    Map map = MapFactory.fromEntries(entries);
                    ((ResultCallback) firstArg).success(map);
                    return;
                }

                // Any other code treats the first argument as a start failure and maps its class
                // to an error code.
                default: {
                    Exception error = (Exception) firstArg;
                    ResultCallback result = (ResultCallback) secondArg;
                    // Checked in this order; anything unmatched, null included, since instanceof
                    // is false for null, gets MOBILE_SCANNER_GENERIC_ERROR.
                    if (error instanceof AlreadyStartedException) {
                        result.error("MOBILE_SCANNER_ALREADY_STARTED_ERROR", "The scanner was already started.", null);
                    } else if (error instanceof CameraOpenException) {
                        result.error("MOBILE_SCANNER_CAMERA_ERROR", "An error occurred when opening the camera.", null);
                    } else if (error instanceof NoCameraException) {
                        result.error("MOBILE_SCANNER_NO_CAMERA_ERROR", "No cameras available.", null);
                    } else {
                        result.error("MOBILE_SCANNER_GENERIC_ERROR", "An unknown error occurred.", null);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the declared
        // RuntimeException is never returned, and callers write throw only to end the branch.
        throw (T) thrown;
    }
}
