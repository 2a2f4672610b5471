/*
 * Runs one of many unrelated deferred actions, chosen by an integer kind, with up to three untyped
 * operands that are stored at construction and cast back inside run(). The convenience
 * constructors fix the kind for four kinds of call, and the four-argument constructor lets a
 * caller pick any kind directly. Each call to run() switches once on kind, performs that single
 * action and returns. The actions include camera effect processing and focus metering, video
 * encoder session setup and codec stop handling, audio callback registration, event scheduling,
 * Firebase and WebView message bridging, and metadata extraction. Operand order and types must
 * match the chosen kind, because a mismatch only shows up as a ClassCastException when run()
 * executes.
 */
package app.adapter;

import scanner.tasks.SurfaceRequestHolder;
import scanner.tasks.CameraSettings;
import scanner.tasks.FocusSettings;
import scanner.tasks.OperationCanceledException;

import app.codec.TransportTask;

import app.codec2.CaptureSessionLogger;
import app.codec2.Preconditions;
import app.codec2.TaskAwaiter;
import app.codec2.FontConfigFactory;
import app.codec2.LoadCallback;
import app.codec2.Futures;
import app.codec2.Threads;

import futures.FuturesUtil;
import futures.ImmediateFuture;

import support.CompactMap;
import support.EntryTarget;
import support.SurfaceEffectProcessor;

import observers.ObserverTask;

import emoji.FontConfig;
import emoji.FontMetadataLoader;
import emoji.LoadCallbackAdapter;

import video.AudioStreamCallback;
import video.EncoderConfigureTask;
import video.EncoderSession;
import video.MediaSpec;
import video.RecorderSurfaceCallback;
import video.SessionFutureResolver;
import video.SessionState;
import video.VideoRecorder;
import video.VideoStreamUpdateListener;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Build;
import android.util.Log;
import android.util.Rational;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.camera.core.impl.K0_2;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.n0_2;
import androidx.camera.core.impl.Observable;
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;
import androidx.fragment.app.g0_2;
import androidx.lifecycle.B_2;

import com.google.firebase.messaging.FirebaseMessaging;

import encoder.CallbackTask;
import encoder.EncodeException;
import encoder.EncoderCallback;
import encoder.EncoderHandle;
import encoder.EncoderImpl;
import encoder.InternalState;
import encoder.StateObservable;
import encoder.SurfaceInput;

import webview.pigeon.IntentHandler;
import webview.pigeon.MessageChannel;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import java.io.InputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

import webclient.ReplyHandler;
import webclient.WebViewClientApi;
import webclient.WebViewClientProxy;

import org.apache.tika.metadata.Metadata;
import org.apache.tika.parser.external.ExternalParser;
import org.apache.tika.parser.external.ExternalParserFields;

import capture.CameraControlImpl;
import capture.FlashController;
import capture.FocusController;
import capture.FocusTimeoutTask;
import capture.ObjectHolder;

import intrinsics.Checks;

import tasks.TaskCompletion;

import processing.ErrorListener;

import concurrent.Completer;
import futures.PendingFuture;

import scheduling.DefaultScheduler;

import transport.EventInternal;
import transport.TransportContext;

import shared.EntryDispatcher;
import shared.ScheduleCallback;

import executors.ScheduledHandlerExecutor;
import executors.SequentialExecutor;

import configs.EncoderInfoFinder;
import configs.StateValue;

import async.ListenableFuture;

import sessions.SessionCallback;

import dispatch.MultiCallback;

import backends.TransportBackend;

import cct.CctBackend;

import synchronization.SynchronizationGuard;

import persistence.EventStore;

import audio.AudioSource;
import audio.AudioStream;
import audio.BufferedAudioStream;
import audio.RecordingCallback;

import audiocompat.AudioRecordCompat;

import support.DeviceQuirks;

import appcore.AppInstance;

import corebridge.CorePlugin;
import corebridge.PigeonAppInfo;
import corebridge.PigeonOptions;

import datacollection.DataCollectionConfig;

import plugin.MessagingPlugin;

import replies.ResultCallback;

import registrar.PigeonRegistrar;

import messages.BinaryMessenger;
import messages.MessageCodec;

import collect.ListUtils;

import flash.FlashListener;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 through 25 each have their own case, and any other
     * value falls through to the focus-and-metering branch.
     */
    public final int kind;
    /**
     * Operands whose meaning and type depend on kind. The references are final, so an instance
     * cannot be pointed at other objects after construction, although the objects themselves may
     * still change.
     */
    public final Object first, second, third;
    /**
     * Kind 1 applies camera settings through the processor's delegate and then completes the
     * completer.
     */
    public TaskRunnable(SurfaceEffectProcessor processor, CameraSettings settings, Completer completer) { this(processor, settings, completer, 0x01); }
    /**
     * Kind 4 uses the same settings-and-completer pattern as kind 1, but goes through an
     * ErrorListener instead of a processor.
     */
    public TaskRunnable(ErrorListener listener, CameraSettings settings, Completer completer) { this(listener, settings, completer, 0x04); }
    /**
     * The callback argument is not stored. Kind 10 keeps only the scheduler, the context and the
     * event.
     */
    public TaskRunnable(DefaultScheduler scheduler, TransportContext context, ScheduleCallback callback, EventInternal event) { this(scheduler, context, event, 0x0A); }
    /**
     * The numeric code is not stored. Kind 15 keeps only the callback, the message and the cause.
     */
    public TaskRunnable(EncoderCallback callback, int code, String message, Throwable error) { this(callback, message, error, 0x0F); }
    /**
     * Takes the operands and kind as given, with no check that they fit together.
     */
    public TaskRunnable(final Object f, final Object s, final Object t, int k) {
        kind = k; first = f; second = s; third = t;
    }
    @Override public final void run() {
        switch (kind) {
            case 0: {
                RequestMonitor monitor = (RequestMonitor) first;
                // The getClass() call works as an explicit null check: a null monitor fails here
                // with NullPointerException before anything is logged. The same idiom appears in
                // the other branches.
                monitor.getClass();
                Log.d("RequestMonitor", "RequestListener " + (RequestListener) second + " done " + monitor);
                // Removes the finished future from the monitor's listener collection, so the
                // monitor no longer tracks it.
                monitor.listeners.remove((PendingFuture) third); return;
            }
            case 0x01: {
                CameraSettings settings = (CameraSettings) second;
                Completer completer = (Completer) third;
                SurfaceEffectProcessor processor = (SurfaceEffectProcessor) first;
                processor.getClass();
                try {
                    // A RuntimeException from the delegate goes to the completer instead of
                    // escaping run(). Errors are not caught and still propagate.
                    processor.delegate.process(settings);
                    // Completes with null as the success signal, and only after process returns
                    // normally.
                    completer.set(null);
                } catch (RuntimeException e) {
                    completer.setException(e);
                } return;
            }
            // Runs the second operand when the processor is released and the third otherwise. Both
            // must be Runnables.
            case 2: ((Runnable) (((SurfaceEffectProcessor) first).released ? second : third)).run(); return;
            // Hands the entry and its target to the dispatcher unchanged.
            case 0x03: ((EntryDispatcher) first).dispatch((EntryTarget) second, (Map.Entry) third); return;
            case 0x04: {
                CameraSettings settings = (CameraSettings) second;
                Completer completer = (Completer) third;
                ErrorListener listener = (ErrorListener) first;
                listener.getClass();
                try {
                    // Failures follow the same routing as kind 1: the completer gets the exception
                    // and run() returns normally.
                    listener.delegate.process(settings);
                    completer.set(null);
                } catch (RuntimeException e) {
                    completer.setException(e);
                } return;
            }
            // Picks the second or third Runnable from the listener's released flag, mirroring kind
            // 2.
            case 5: ((Runnable) (((ErrorListener) first).released ? second : third)).run(); return;
            case 6: {
                DispatchingHolder holder = (DispatchingHolder) first; LoadCallback callback = (LoadCallback) second; ThreadPoolExecutor executor = (ThreadPoolExecutor) third;
                holder.getClass();
                try {
                    // The holder's value must be a Context, which is used to build the font
                    // configuration.
                    FontConfig config = FontConfigFactory.create((Context) holder.value);
                    // A null configuration means no font provider was found. The throw lands in
                    // the catch below, which reports the failure and shuts the executor down.
                    if (config == null) throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    FontMetadataLoader loader = (FontMetadataLoader) config.loader;
                    // The loader's executor field is written while holding the loader's own lock,
                    // and this happens before load() is called.
                    synchronized (loader.lock) {
                        loader.executor = executor;
                    }
                    // The adapter pairs the caller's callback with the same executor that was
                    // installed on the loader.
                    config.loader.load(new LoadCallbackAdapter(callback, executor));
                } catch (Throwable e) {
                    // Any Throwable, including an Error, is reported to the callback, and the
                    // executor is then shut down because no load will use it.
                    callback.onFailed(e); executor.shutdown();
                } return;
            }
            case 7: {
                VideoRecorder recorder = (VideoRecorder) first;
                SurfaceRequestHolder previous = recorder.latestSurfaceRequest;
                // An earlier request that was never serviced is marked unused before it is
                // replaced, so it does not stay pending.
                if (previous != null && !previous.isServiced()) recorder.latestSurfaceRequest.markUnused();
                // Stores the new request and timebase on the recorder before configuring, so later
                // checks compare against the current request. The trailing true is passed straight
                // to configure.
                recorder.configure(recorder.latestSurfaceRequest = (SurfaceRequestHolder) second, recorder.latestTimebase = (Timebase) third, true); return;
            }
            case 8: {
                RecorderSurfaceCallback callback = (RecorderSurfaceCallback) first;
                callback.getClass();
                SurfaceRequestHolder request = (SurfaceRequestHolder) second;
                // A request that is already serviced skips session handling completely and reaches
                // the warning at the end of this branch.
                boolean serviced = request.isServiced();
                VideoRecorder recorder = callback.recorder;
                // Starts as true and is cleared only when the current session is already tied to
                // this exact request.
                boolean attemptInitialization = true;
                if (!serviced) {
                    EncoderSession session = recorder.encoderSession;
                    // Ordinals 0, 2 and 4 always lead to a new session. Ordinals 1 and 3 also do,
                    // unless the session already holds this request. Any ordinal above 4 throws.
                    int ordinal = session.state.ordinal();
                    // in states 1 and 3 a session already set up for this request is kept
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        throw new IllegalStateException("State " + session.state + " is not handled");
                                    }
                                } else if (session.surfaceRequest == request) {
                                    attemptInitialization = false;
                                }
                            }
                        } else if (session.surfaceRequest == request) attemptInitialization = false;
                    }
                    if (attemptInitialization) {
                        ScheduleCallback factory = recorder.encoderFactory;
                        Executor executor = recorder.executor;
                        SequentialExecutor sequentialExecutor = recorder.sequentialExecutor;
                        // Builds the new session from the recorder's encoder factory, its
                        // sequential executor and its general executor.
                        EncoderSession newSession = new EncoderSession(factory, sequentialExecutor, executor);
                        MediaSpec spec = (MediaSpec) VideoRecorder.getSpec(recorder.mediaSpec);
                        EncoderInfoFinder finder = recorder.encoderInfoFinder;
                        ListenableFuture configured;
                        // Guards against a session that is not in its initial state. The error is
                        // returned as an already-failed future instead of being thrown.
                        if (newSession.state.ordinal() != 0) {
                            IllegalStateException error = new IllegalStateException("configure() shouldn't be called in " + newSession.state);
                            configured = new ImmediateFuture(error, 1);
                        } else {
                            // Moves the session out of its initial state and binds it to this
                            // request before any future is built.
                            newSession.state = SessionState.INITIALIZING;
                            newSession.surfaceRequest = request;
                            CaptureSessionLogger.debug("VideoEncoderSession", "Create VideoEncoderSession: " + newSession);
                            // The ready and released futures are created up front, using resolver
                            // variants 0 and 1 on the same session.
                            newSession.readyFuture = Futures.getFuture(new SessionFutureResolver(newSession, 0));
                            newSession.releasedFuture = Futures.getFuture(new SessionFutureResolver(newSession, 1));
                            // Configuration uses the incoming request, the timebase operand, the
                            // recorder's encoder info finder and the resolved media spec.
                            PendingFuture configureFuture = Futures.getFuture(new EncoderConfigureTask(newSession, request, (Timebase) third, finder, spec));
                            // When configuration finishes, the session's own callback runs on the
                            // session's callback executor.
                            FuturesUtil.addCallback(configureFuture, new SessionCallback(newSession, 2), newSession.callbackExecutor);
                            configured = FuturesUtil.nonCancellationPropagating(configureFuture);
                        }
                        // The recorder's session is replaced even when configure failed
                        // immediately, so a failed session can become the current one.
                        recorder.encoderSession = newSession;
                        // The recorder-level completion callback runs on the recorder's sequential
                        // executor.
                        FuturesUtil.addCallback(configured, new MultiCallback(12, callback, newSession, false), sequentialExecutor);
                        // Returns early, so the warning below is logged only when the request was
                        // already serviced or the current session kept it.
                        return;
                    }
                }
                CaptureSessionLogger.warn("Recorder", "Ignore the SurfaceRequest " + request + " isServiced: " + request.isServiced() + " VideoEncoderSession: " + recorder.encoderSession + " has been configured with a persistent in-progress recording."); return;
            }
            case 9: {
                // Must run on the main thread, otherwise checkState fails before any state
                // changes.
                Preconditions.checkState("Surface update cancellation should only occur on main thread.", Threads.isMainThread());
                ((AtomicBoolean) first).set(true); VideoStreamUpdateListener listener = (VideoStreamUpdateListener) third;
                // The flag set on the line above records the cancellation. The listener is then
                // removed from both listener collections held by the config.
                K0_2 config = (androidx.camera.core.impl.L0_2) second;
                ((ArrayList) config.b.f).remove(listener); config.e.remove(listener); return;
            }
            case 10: {
                TransportContext context = (TransportContext) second;
                // The backend name from the context selects the registered transport backend.
                String backendName = context.backendName;
                EventInternal event = (EventInternal) third;
                DefaultScheduler scheduler = (DefaultScheduler) first;
                scheduler.getClass();
                Logger logger = DefaultScheduler.LOGGER;
                try {
                    TransportBackend backend = scheduler.backendRegistry.get(backendName);
                    // An unregistered backend only produces a warning. The event is dropped and
                    // nothing is scheduled.
                    if (backend == null) {
                        String message = "Transport backend '%s' is not registered";
                        logger.warning(String.format(message, backendName));
                        new IllegalArgumentException(String.format(message, backendName));
                    } else {
                        // The event is decorated by the backend before it is stored. The backend
                        // is cast to CctBackend, so a backend of another type throws and is
                        // handled by the catch.
                        EventInternal decorated = ((CctBackend) backend).decorate(event);
                        SynchronizationGuard guard = scheduler.guard;
                        // Builds a kind 2 TransportTask that runs inside the guard's critical
                        // section, with the guard cast to EventStore.
                        TransportTask task = new TransportTask(scheduler, context, decorated,
                                2);
                        ((EventStore) guard).runCriticalSection(task);
                    }
                } catch (Exception e) {
                    // Any Exception is logged and swallowed, so scheduling does not throw
                    // Exceptions out of run().
                    logger.warning("Error scheduling event " + e.getMessage());
                } return;
            }
            case 11: {
                AudioSource source = (AudioSource) first;
                // A callback can be set only in the ordinal 0 state. Ordinals 1 and 2 raise
                // AssertionError, and any higher ordinal returns silently without registering
                // anything.
                int ordinal = source.state.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1 || ordinal == 2) throw new AssertionError("The audio recording callback must be registered before the audio source is started.");
                }
                else { source.callbackExecutor = (SequentialExecutor) second; source.callback = (MultiCallback) third; } return;
            }
            case 12: {
                AudioStream stream = ((BufferedAudioStream) first).stream; AudioStreamCallback callback = (AudioStreamCallback) second;
                SequentialExecutor executor = (SequentialExecutor) third;
                // Setting a callback is refused once the stream has started.
                Preconditions.checkState("AudioStream can not be started when setCallback.", !stream.started.get());
                // checkNotReleased runs before any field is changed, so a released stream keeps
                // its old callback and executor.
                stream.checkNotReleased(); stream.callback = callback;
                stream.callbackExecutor = executor;
                // Recording callbacks exist only on API level 29 (Q) and later. Older versions
                // just store the callback and executor.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Any existing recording callback is unregistered first, so the same object is
                    // never registered twice. It is then reused instead of being recreated.
                    if (stream.recordingCallback != null) AudioRecordCompat.unregisterRecordingCallback(stream.audioRecord, stream.recordingCallback);
                    if (stream.recordingCallback == null) stream.recordingCallback = new RecordingCallback(stream);
                    AudioRecordCompat.registerRecordingCallback(stream.audioRecord, executor, stream.recordingCallback);
                } return;
            }
            case 13: {
                B_2 liveData = (androidx.lifecycle.D_2) ((MultiCallback) first).target;
                n0_2 previous = (n0_2) second;
                // Calls j with the previous operand only when it is non-null, and then always
                // calls f with the third operand.
                if (previous != null) liveData.j(previous);
                liveData.f((n0_2) third); return;
            }
            case 14: {
                ViewGroup container = (ViewGroup) first;
                // Both operands are null-checked under their parameter names before the transition
                // ends.
                Checks.checkParameter(container, "$container");
                androidx.fragment.app.f_2 operation = (androidx.fragment.app.f_2) third;
                Checks.checkParameter(operation, "this$0");
                // The view transition ends on the container before the operation is passed on.
                container.endViewTransition((View) second);
                ((g0_2) operation.c.a).c(operation); return;
            }
            case 15: {
                // Wraps the message and cause in an EncodeException and reports it to the
                // callback. The numeric code given to the constructor is not included.
                EncodeException error = new EncodeException((String) second, (Throwable) third);
                ((EncoderCallback) first).onEncodeError(error); return;
            }
            case 16: {
                EncoderImpl encoder = (EncoderImpl) first;
                ArrayList pending = (ArrayList) second;
                final Runnable r = (Runnable) third;
                // In the ERROR state the codec is neither stopped nor flushed, but the runnable
                // and the state handling below still run.
                if (encoder.state != InternalState.ERROR) {
                    if (!pending.isEmpty()) CaptureSessionLogger.debug(encoder.tag, "encoded data and input buffers are returned");
                    // a surface input is flushed instead of stopped unless the quirk is present
                    if (!(encoder.input instanceof SurfaceInput) || encoder.inputDetached || DeviceQuirks.quirks.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class) != null) {
                        encoder.mediaCodec.stop();
                    }
                    else {
                        encoder.mediaCodec.flush();
                        // Records that the codec was flushed rather than stopped, which makes the
                        // reset() below be skipped.
                        encoder.flushed = true;
                    }
                }
                // The third operand runs after the codec is stopped or flushed and before any
                // state transition.
                r.run();
                // State is read only after r has run, so a release or start requested while
                // stopping is still acted on.
                InternalState state = encoder.state;
                if (state == InternalState.PENDING_RELEASE) encoder.releaseInternal();
                else {
                    // A stopped codec is reset, while a flushed one is reused as it is. Either way
                    // the encoder returns to CONFIGURED.
                    if (!encoder.flushed) encoder.reset();
                    encoder.setState(InternalState.CONFIGURED);
                    // A pending start is resumed. PENDING_START_PAUSED starts the encoder and then
                    // pauses it immediately.
                    if (state == InternalState.PENDING_START || state == InternalState.PENDING_START_PAUSED) {
                        encoder.startInternal();
                        if (state == InternalState.PENDING_START_PAUSED) encoder.pauseInternal();
                    }
                } return;
            }
            case 17: {
                StateObservable observable = (StateObservable) first;
                Map observers = observable.observers;
                Observable.Observer observer = (Observable.Observer) second;
                observer.getClass();
                Executor executor = (Executor) third;
                // Both observer and executor are null-checked before registration, so a null never
                // enters the map.
                executor.getClass();
                // Adds the observer, or replaces its executor if it is already present, and then
                // delivers the current state to it straight away.
                observers.put(observer, executor);
                StateValue state = observable.state;
                executor.execute(new ObserverTask(observer, state, 23)); return;
            }
            case 18: {
                Executor executor = (Executor) second;
                EncoderCallback callback = (EncoderCallback) third;
                EncoderImpl encoder = ((EncoderHandle) first).encoder;
                // No callback is posted once the encoder is in the ERROR state.
                if (encoder.state != InternalState.ERROR) {
                    try {
                        Objects.requireNonNull(callback);
                        executor.execute(new CallbackTask(callback, 0));
                    } catch (RejectedExecutionException e) {
                        CaptureSessionLogger.error(encoder.tag, "Unable to post to the supplied executor.", e);
                    }
                } return;
            }
            case 19: {
                Intent intent = (Intent) second;
                TaskCompletion completion = (TaskCompletion) third;
                final IntentHandler handler = (IntentHandler) first;
                handler.getClass();
                // The completion is set in a finally block, so the task completes with null even
                // when handleIntent throws. That exception still propagates out of run().
                try {
                    handler.handleIntent(intent);
                }
                finally { completion.setResult(null); }
                return;
            }
            case 20: {
                AppInstance app = (AppInstance) second;
                TaskCompletion completion = (TaskCompletion) third;
                ((CorePlugin) first).getClass();
                try {
                    // checkNotDeleted is repeated before each read from the app, so a deletion
                    // that happens between reads fails the task through the catch.
                    app.checkNotDeleted();
                    String name = app.name;
                    app.checkNotDeleted();
                    PigeonOptions options = CorePlugin.convertOptions(app.options);
                    app.checkNotDeleted();
                    DataCollectionConfig config = (DataCollectionConfig) app.dataCollectionConfig.get();
                    boolean enabled;
                    // Reads the enabled flag while holding the config's monitor, then boxes it for
                    // the reply.
                    synchronized (config) {
                        enabled = config.enabled;
                    }
                    Boolean dataCollectionEnabled = enabled;
                    // Waits on the plugin-constants task from the running thread before the reply
                    // is built.
                    Map constants = (Map) TaskAwaiter.await(FlutterFirebasePluginRegistry.getPluginConstantsForFirebaseApp(app));
                    PigeonAppInfo info = new PigeonAppInfo();
                    // Required fields are checked as they are assigned. A null name or a null
                    // constants map fails the task through the catch instead of sending a partial
                    // reply.
                    if (name == null) throw new IllegalStateException("Nonnull field \"name\" is null.");
                    info.name = name;
                    info.options = options;
                    info.dataCollectionEnabled = dataCollectionEnabled;
                    if (constants == null) throw new IllegalStateException("Nonnull field \"pluginConstants\" is null.");
                    info.pluginConstants = constants;
                    completion.setResult(info);
                } catch (Exception e) {
                    completion.setException(e);
                } return;
            }
            case 21: {
                Map args = (Map) second; TaskCompletion completion = (TaskCompletion) third;
                ((MessagingPlugin) first).getClass();
                try {
                    FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                    // The args map must hold a non-null "enabled" entry. A missing key throws
                    // NullPointerException and a non-Boolean throws ClassCastException, and both
                    // reach the completion as failures.
                    Object enabled = args.get("enabled");
                    Objects.requireNonNull(enabled);
                    messaging.setAutoInitEnabled((Boolean) enabled);
                    AbstractMap result = new CompactMap(0);
                    // Replies with the value read back from messaging after the update, not with
                    // the value that was requested.
                    result.put("isAutoInitEnabled", messaging.isAutoInitEnabled());
                    completion.setResult(result);
                } catch (Exception e) {
                    completion.setException(e);
                } return;
            }
            case 22: {
                ResultCallback reply = new ResultCallback(5);
                // The arguments go across the channel in order: client proxy, web view, client
                // certificate request.
                Object[] args = new Object[3];
                WebViewClientProxy client = (WebViewClientProxy) first;
                WebViewClientApi api = client.api;
                args[0] = client;
                api.getClass();
                WebView view = (WebView) second;
                args[1] = view;
                // The null checks run after the values are stored in args but before anything is
                // sent.
                Checks.checkParameter(view, "viewArg");
                ClientCertRequest request = (ClientCertRequest) third;
                args[2] = request;
                Checks.checkParameter(request, "requestArg");
                PigeonRegistrar registrar = api.registrar;
                registrar.getClass();
                // A new channel is created on each call, named after the host method, and the
                // argument list is sent with a reply handler that wraps the callback.
                MessageCodec codec = registrar.getCodec();
                (new MessageChannel((BinaryMessenger) registrar.messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest", codec, null))
                        .send(ListUtils.listOf(args), new ReplyHandler(reply, 14)); return;
            }
            case 0x17: {
                ResultCallback reply = new ResultCallback(5);
                Object[] args = new Object[3];
                final WebViewClientProxy client = (WebViewClientProxy) first;
                WebViewClientApi api = client.api;
                args[0] = client;
                api.getClass();
                WebView view = (WebView) second;
                args[1] = view;
                // The same flow as kind 22, sending client, web view and resource request to the
                // request-loading method.
                Checks.checkParameter(view, "webViewArg");
                WebResourceRequest request = (WebResourceRequest) third;
                args[2] = request;
                Checks.checkParameter(request, "requestArg");
                PigeonRegistrar registrar = api.registrar;
                registrar.getClass();
                MessageCodec codec = registrar.getCodec();
                (new MessageChannel((BinaryMessenger) registrar.messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading", codec, null))
                        .send(ListUtils.listOf(args), new ReplyHandler(reply, 15)); return;
            }
            case 24:
                // Delegates metadata extraction from the stream into the metadata object to the
                // parser's fields helper.
                ExternalParserFields.extractMetadata((ExternalParser) first, (InputStream) second, (Metadata) third); return;
            case 25: {
                FlashController controller = (FlashController) first;
                controller.getClass();
                CaptureSessionLogger.debug("Camera2CapturePipeline", "ScreenFlashTask#preCapture: invoking applyScreenFlashUi");
                long currentTimeMillis = System.currentTimeMillis();
                // The deadline is three seconds after now. For example, a current time of 10000 ms
                // gives 13000 ms.
                long timestamp = TimeUnit.SECONDS.toMillis(3L) + currentTimeMillis;
                // The listener is read from the reference when this runs, so it is whatever value
                // was last stored there.
                FlashListener listener = (FlashListener) ((AtomicReference) second).get();
                // The completer is set as soon as apply returns, with null as the result.
                controller.screenFlash.apply(timestamp, listener);
                ((Completer) third).set(null); return;
            }
            default: {
                FocusController controller = (FocusController) first;
                Completer completer = (Completer) second;
                FocusSettings settings = (FocusSettings) third;
                // An inactive camera fails the request at once and leaves the controller's state
                // untouched.
                if (!controller.active) {
                    completer.setException(new OperationCanceledException("Camera is not active.", 0));
                } else {
                    Rect cropRegion = controller.cameraControl.zoomControl.zoomImpl.getCropSensorRegion();
                    Rational rational;
                    // Without a preview aspect ratio, the ratio falls back to the crop region's
                    // width over height. For example, a 4000 by 3000 region gives 4:3.
                    if (controller.previewAspectRatio != null) rational = controller.previewAspectRatio;
                    else {
                        Rect region = controller.cameraControl.zoomControl.zoomImpl.getCropSensorRegion();
                        rational = new Rational(region.width(), region.height());
                    }
                    List afPoints = settings.afPoints;
                    Integer maxAfRegions = controller.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
                    // A missing max-regions characteristic counts as zero regions. The last
                    // argument is different for each of the three metering kinds.
                    List afRegions = controller.getMeteringRectangles(afPoints,
                            maxAfRegions == null ? 0 : maxAfRegions.intValue(), rational, cropRegion, 0x01);
                    List aePoints = settings.aePoints;
                    Integer maxAeRegions = controller.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
                    List aeRegions = controller.getMeteringRectangles(aePoints,
                            maxAeRegions == null ? 0 : maxAeRegions.intValue(), rational, cropRegion, 0x02);
                    List awbPoints = settings.awbPoints;
                    Integer maxAwbRegions = controller.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
                    List awbRegions = controller.getMeteringRectangles(awbPoints,
                            maxAwbRegions == null ? 0 : maxAwbRegions.intValue(), rational, cropRegion, 4);
                    // Fails only when all three lists are empty. One supported kind is enough to
                    // go ahead.
                    if (afRegions.isEmpty() && aeRegions.isEmpty() && awbRegions.isEmpty()) {
                        IllegalArgumentException error = new IllegalArgumentException(
                                "None of the specified AF/AE/AWB MeteringPoints is supported on this camera.");
                        completer.setException(error);
                    } else {
                        controller.cameraControl.removeCaptureResultListener(controller.sessionListener);
                        Completer previous = controller.completer;
                        // An earlier request still in flight is failed as cancelled before this
                        // completer takes its place.
                        if (previous != null) {
                            previous.setException(new OperationCanceledException("Cancelled by another startFocusAndMetering()", 0));
                            controller.completer = null;
                        }
                        controller.cameraControl.removeCaptureResultListener(null);
                        Future autoCancel = controller.autoCancelHandle;
                        // A pending auto-cancel from an earlier request is cancelled, so it cannot
                        // act on this one.
                        if (autoCancel != null) {
                            autoCancel.cancel(true); controller.autoCancelHandle = null;
                        }
                        controller.completer = completer;
                        MeteringRectangle[] empty = FocusController.EMPTY_RECTANGLES;
                        // toArray with the shared empty array allocates a correctly sized array
                        // for a non-empty list, and returns that same empty array for an empty
                        // one.
                        MeteringRectangle[] afArray = (MeteringRectangle[]) afRegions.toArray(empty);
                        MeteringRectangle[] aeArray = (MeteringRectangle[]) aeRegions.toArray(empty);
                        MeteringRectangle[] awbArray = (MeteringRectangle[]) awbRegions.toArray(empty);
                        ObjectHolder listener = controller.sessionListener;
                        CameraControlImpl cameraControl = controller.cameraControl;
                        cameraControl.removeCaptureResultListener(listener);
                        Future pendingAutoCancel = controller.autoCancelHandle;
                        if (pendingAutoCancel != null) { pendingAutoCancel.cancel(true); controller.autoCancelHandle = null; }
                        Future pendingTimeout = controller.timeoutHandle;
                        if (pendingTimeout != null) { pendingTimeout.cancel(true); controller.timeoutHandle = null; }
                        controller.afRects = afArray;
                        controller.aeRects = aeArray;
                        controller.awbRects = awbArray;
                        long sessionUpdateId;
                        // With AF regions, auto mode is set and convergence is awaited after an AF
                        // trigger. Without them, AF counts as converged straight away.
                        if (afArray.length > 0) {
                            controller.afAutoMode = true;
                            controller.afConverged = false;
                            // The session config is updated before triggerAf, and the id it
                            // returns is passed to the new result listener.
                            sessionUpdateId = cameraControl.updateSessionConfigSynchronous();
                            controller.triggerAf(true);
                        } else {
                            controller.afAutoMode = false;
                            controller.afConverged = true;
                            sessionUpdateId = cameraControl.updateSessionConfigSynchronous();
                        }
                        // The AF state is reset to inactive before the new listener starts
                        // receiving capture results.
                        controller.afState = CaptureResult.CONTROL_AF_STATE_INACTIVE;
                        boolean afModeAuto = cameraControl.getSupportedAfMode(CaptureRequest.CONTROL_AF_MODE_AUTO) == CaptureRequest.CONTROL_AF_MODE_AUTO;
                        controller.sessionListener = new ObjectHolder(controller, afModeAuto, sessionUpdateId);
                        cameraControl.addCaptureResultListener(controller.sessionListener);
                        // A fresh id from the incremented counter is given to both timeout tasks
                        // of this request.
                        long taskId = controller.focusTimeoutCounter + 1;
                        controller.focusTimeoutCounter = taskId;
                        FocusTimeoutTask timeoutTask = new FocusTimeoutTask(controller, taskId, 0);
                        ScheduledHandlerExecutor scheduler = controller.scheduler;
                        // A fixed 5000 ms timeout is always scheduled. The auto-cancel task is
                        // added only for a positive duration, so zero or a negative value disables
                        // it.
                        controller.timeoutHandle = scheduler.schedule(timeoutTask, 5000L, TimeUnit.MILLISECONDS);
                        long timeoutDurationMillis = settings.autoCancelDurationMillis;
                        if (timeoutDurationMillis > 0) {
                            FocusTimeoutTask autoCancelTask = new FocusTimeoutTask(controller, taskId, 1);
                            controller.autoCancelHandle = scheduler.schedule(autoCancelTask, timeoutDurationMillis, TimeUnit.MILLISECONDS);
                        }
                    }
                }
                return;
            }
        }
    }
}
