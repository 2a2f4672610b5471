/*
 * Bundles many unrelated callback and factory interfaces into one class, where each instance
 * carries a target, an argument and a kind fixed at construction. Each interface method casts
 * target and argument to the types its selected kind expects, then does that branch's work:
 * loading stored events with their metadata, checking capture surfaces, starting camera, GL, flash
 * or focus work against a completer, deleting or counting stored events, turning scanned barcodes
 * into maps for a channel result, clearing a pending request key, or building components. The
 * three final fields are the only state. Callers must pair the kind with the interface method they
 * will invoke, or the casts throw ClassCastException.
 */
package app.camera.bridge;

import static com.google.mlkit.vision.barcode.common.Barcode.TYPE_CALENDAR_EVENT;
import static com.google.mlkit.vision.barcode.common.Barcode.TYPE_CONTACT_INFO;
import static com.google.mlkit.vision.barcode.common.Barcode.TYPE_DRIVER_LICENSE;
import static com.google.mlkit.vision.barcode.common.Barcode.TYPE_EMAIL;
import static com.google.mlkit.vision.barcode.common.Barcode.TYPE_GEO;
import static com.google.mlkit.vision.barcode.common.Barcode.TYPE_PHONE;
import static com.google.mlkit.vision.barcode.common.Barcode.TYPE_SMS;
import static com.google.mlkit.vision.barcode.common.Barcode.TYPE_URL;
import static com.google.mlkit.vision.barcode.common.Barcode.TYPE_WIFI;

import app.adapter.FunctionAdapter;
import app.adapter.TaskRunnable;

import async.AsyncResult;

import barcode.Address;
import barcode.Barcode;
import barcode.Email;
import barcode.PersonName;
import barcode.Phone;

import callback.FutureCallbackAdapter;

import components.ComponentContainer;

import scanner.tasks.ActivityInitTask;
import scanner.tasks.CameraInitializer;
import scanner.tasks.CameraInitializerState;
import scanner.tasks.CameraSettings;
import scanner.tasks.CaptureCallbacks;
import scanner.tasks.FocusSettings;
import scanner.tasks.ImageReaderAdapter;
import scanner.tasks.SurfaceRequestHolder;
import scanner.tasks.SurfaceSettings;

import app.codec2.CaptureSessionLogger;
import app.codec2.Futures;
import app.codec2.Executors;

import executors.DirectExecutor;
import executors.HandlerExecutor;

import futures.AsyncFunction;
import futures.FutureChain;
import futures.FuturesUtil;
import futures.ImmediateFuture;
import futures.TimeoutResolver;

import initialization.InitCallback;

import checks.Checks;

import video.VideoStreamUpdateListener;
import video.VideoCaptureHolder;

import eventstore.EventMetadata;
import eventstore.EventStore;
import eventstore.EventStoreConfig;
import eventstore.SqlEventStore;
import eventstore.StoredEvent;

import logging.DropReason;

import webview.pigeon.IntentHandler;
import messaging.RequestDeduplicator;

import mlbarcode.BarcodeSource;

import plugin.MessagingPlugin;

import preview.PreviewPipeline;

import processing.GlRenderer;
import capture.PictureRequest;
import processing.RenderPipeline;

import registry.Component;
import registry.ComponentFactory;

import render.GlChecks;
import render.InputFormat;

import scanning.ScanHandler;

import scheduling.Priority;

import sharing.ImageCaptureControl;
import sharing.SharingUseCase;

import synchronization.CriticalSection;

import tasks.CompleteListener;
import tasks.Continuation;
import tasks.SuccessListener;
import tasks.Task;

import transport.EventInternal;
import transport.TransportContext;

import upload.ErrorHandler;
import upload.Uploader;

import util.GenericBuilder;
import util.VersionExtractor;

import version.LibraryVersion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.SystemClock;
import android.os.Trace;

import androidx.camera.core.impl.T_2;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.k0_2;
import androidx.camera.core.impl.l0_2;
import androidx.camera.core.impl.OptionsBundle;

import channel.MethodChannelResult;

import concurrent.CameraCallback;
import concurrent.CameraExecutor;
import concurrent.Completer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import capture.FlashController;
import capture.CaptureSession;
import capture.FocusController;
import capture.SyncCaptureSession;

/**
 * One object serves as whichever callback the kind selects; methods that switch on kind send every
 * unlisted value to their default branch, and methods that do not switch ignore kind entirely.
 */
public final class MultiDispatchHandler implements CameraCallback, k0_2, SuccessListener, CameraInitializer, AsyncFunction, CriticalSection, EventStore, CompleteListener, Continuation, ComponentFactory {
    // Selects which of the bundled callbacks this instance performs.
    public final int kind;
    /**
     * The object each branch acts on, for example a store, pipeline, controller, handler or trace
     * name, depending on kind.
     */
    public final Object target;
    /**
     * The second value a branch needs, such as settings, a filter, a list, a result sink or an
     * atomic holder.
     */
    public final Object argument;

    /**
     * Fixes kind 6, which attachCompleter uses to start renderer initialisation on the pipeline's
     * GL thread with these settings.
     */
    public MultiDispatchHandler(RenderPipeline pipeline, CameraSettings settings) {
        this.kind = 6;
        this.target = pipeline;
        this.argument = settings;
    }

    @Override
    public Object applyToDatabase(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        SqlEventStore store = (SqlEventStore) this.target;
        EventStoreConfig config = store.config;
        int limit = config.loadBatchSize;
        TransportContext filter = (TransportContext) this.argument;
        ArrayList list = store.loadEvents(database, filter, limit);
        // Fill the remaining batch with events of the other priorities.
        for (Priority priority : Priority.values()) {
            // The filter's own priority was already loaded above, so it is skipped here to avoid
            // reading those events twice.
            if (priority != filter.priority) {
                int size = list.size();
                int remaining = config.loadBatchSize - size;
                // Stops as soon as the batch is full, so later priorities are not queried at all.
                if (remaining <= 0) {
                    break;
                }
                // Builds a context that differs from the filter only in priority, so the top-up
                // stays within the same backend and extras.
                GenericBuilder builder = TransportContext.builder();
                builder.setBackendName(filter.backendName);
                if (priority == null) {
                    throw new NullPointerException("Null priority");
                }
                builder.priority = priority;
                builder.extras = filter.extras;
                list.addAll(store.loadEvents(database, builder.build(), remaining));
            }
        }
        // Maps each event id to the set of metadata entries read for it; ids with no metadata rows
        // never get an entry.
        HashMap map = new HashMap<>();
        // Joins the collected ids into one IN clause, with a comma only between entries; ids 5, 9
        // and 12 give "event_id IN (5,9,12)".
        StringBuilder builder = new StringBuilder("event_id IN (");
        for (int index = 0; index < list.size(); index++) {
            builder.append(((StoredEvent) list.get(index)).id);
            if (index < list.size() - 1) {
                builder.append(',');
            }
        }
        StringBuilder selection = builder.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), null, null, null, null);
        // The finally block closes the cursor even when reading a row throws.
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                Set set = (Set) map.get(eventId);
                if (set == null) {
                    set = new HashSet<>();
                    map.put(eventId, set);
                }
                set.add(new EventMetadata(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
        }
        // Second pass over the batch: an event with metadata is replaced in place by a rebuilt
        // copy, so list order and ids are kept and events without metadata stay as loaded.
        ListIterator iterator = list.listIterator();
        while (iterator.hasNext()) {
            StoredEvent event = (StoredEvent) iterator.next();
            if (!map.containsKey(event.id)) {
                continue;
            }
            ComponentContainer holder = event.event.toBuilder();
            long id = event.id;
            for (EventMetadata metadata : (Set<EventMetadata>) map.get(id)) {
                holder.addMetadata(metadata.name, metadata.value);
            }
            EventInternal built = holder.build();
            // The replacement keeps the stored id and context and swaps in only the event rebuilt
            // with its metadata.
            iterator.set(new StoredEvent(id, event.context, built));
        }
        // The result lists the filter priority's events first, then the others in the order
        // Priority.values() yields them.
        return list;
    }

    public MultiDispatchHandler(PreviewPipeline preview, CameraSettings settings) {
        this.kind = 8;
        this.target = preview;
        this.argument = settings;
    }

    public MultiDispatchHandler(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = arg;
    }

    @Override
    public AsyncResult apply(Object obj) {
        switch (this.kind) {
            case 9:
                {
                    // Kind 9 reads the quality and rotation settings from the first entry of the
                    // argument list, then hands them to the sharing pipeline.
                    ImageCaptureControl control = (ImageCaptureControl) this.target;
                    control.getClass();
                    ArrayList list = (ArrayList) this.argument;
                    OptionsBundle config = ((T_2) list.get(0)).b;
                    androidx.camera.core.impl.Config.Option jpegQualityOption = T_2.j;
                    // Stays 100 when retrieveOption throws IllegalArgumentException for an option
                    // that is not set.
                    Object qualityValue = 100;
                    try {
                        qualityValue = config.retrieveOption(jpegQualityOption);
                    } catch (IllegalArgumentException unused) {
                        // option not set, keep the default
                    }
                    Integer qualityInteger = (Integer) qualityValue;
                    // An option that is present but holds null fails here with
                    // NullPointerException instead of falling back to the default.
                    Objects.requireNonNull(qualityInteger);
                    int jpegQuality = qualityInteger.intValue();
                    OptionsBundle rotationConfig = ((T_2) list.get(0)).b;
                    androidx.camera.core.impl.Config.Option rotationOption = T_2.i;
                    // When the option is absent, the rotation defaults to 0.
                    Object rotationValue = 0;
                    try {
                        rotationValue = rotationConfig.retrieveOption(rotationOption);
                    } catch (IllegalArgumentException unused2) {
                        // option not set, keep the default
                    }
                    Integer rotationInteger = (Integer) rotationValue;
                    Objects.requireNonNull(rotationInteger);
                    int rotationDegrees = rotationInteger.intValue();
                    // Reaches the sharing use case through the control's use-case reference; its
                    // pipeline builder decides whether a picture can be taken now.
                    GenericBuilder pipelineBuilder = ((SharingUseCase) ((FunctionAdapter) control.useCaseRef).target).pipelineBuilder;
                    AsyncResult result;
                    if (pipelineBuilder != null) {
                        RenderPipeline pipeline = (RenderPipeline) pipelineBuilder.value;
                        // The pipeline, quality and rotation travel together in one
                        // PictureRequest, whose future becomes this step's result.
                        result = FuturesUtil.nonCancellationPropagating(Futures.getFuture(new PictureRequest(pipeline, jpegQuality, rotationDegrees)));
                    } else {
                        Exception e = new Exception("Failed to take picture: pipeline is not ready.");
                        // No pipeline yields a future carrying the error instead of a thrown
                        // exception, so the failure flows down the same chain as a result.
                        result = new ImmediateFuture(e, 1);
                    }
                    return result;
                }
            case 21:
                {
                    CaptureSession session = (CaptureSession) this.target;
                    // The session is released and the callbacks closed before open is called, so
                    // the returned future belongs to a fresh opening rather than the old one.
                    session.release();
                    ((CaptureCallbacks) this.argument).close();
                    return session.open();
                }
            case 23:
                {
                    FlashController controller = (FlashController) this.target;
                    controller.getClass();
                    // A 3 second timeout becomes 3000 ms before it is handed to the resolver with
                    // the camera executor and the flash controller's executor.
                    long timeoutMillis = TimeUnit.SECONDS.toMillis(3L);
                    CameraExecutor executor = (CameraExecutor) this.argument;
                    HandlerExecutor flashExecutor = controller.executor;
                    return Futures.getFuture(new TimeoutResolver(executor, flashExecutor, timeoutMillis, 1));
                }
            default:
                {
                    // Default branch: obj holds the surfaces resolved for a capture session, and
                    // argument lists the matching deferrable surfaces in the same order.
                    List list = (List) obj;
                    SyncCaptureSession session = (SyncCaptureSession) this.target;
                    session.getClass();
                    CaptureSessionLogger.debug("SyncCaptureSessionBase", "[" + session + "] getSurface done with results: " + list);
                    // An empty list cannot open a session, so it ends as a failed future with
                    // IllegalArgumentException.
                    if (list.isEmpty()) {
                        IllegalArgumentException e = new IllegalArgumentException("Unable to open capture session without surfaces");
                        return new ImmediateFuture(e, 1);
                    }
                    // Only the first null is reported; its index picks the deferrable surface at
                    // the same position, e.g. results [a, null, c] name argument entry 1 as
                    // closed.
                    if (list.contains(null)) {
                        int index = list.indexOf(null);
                        DeferrableSurface surface = (DeferrableSurface) ((ArrayList) this.argument).get(index);
                        DeferrableSurface.SurfaceClosedException closed = new DeferrableSurface.SurfaceClosedException("Surface closed", surface);
                        return new ImmediateFuture(closed, 1);
                    }
                    // With every surface present, the same list passes on unchanged as the result.
                    return FuturesUtil.immediateFuture(list);
                }
        }
    }

    @Override
    public Object attachCompleter(Completer completer) {
        switch (this.kind) {
            case 1:
                {
                    CameraInitializerState state = (CameraInitializerState) this.target;
                    state.getClass();
                    // The start time is taken before the task is queued and is passed to it
                    // together with the activity, executor and completer.
                    long startMillis = SystemClock.elapsedRealtime();
                    Activity activity = (Activity) this.argument;
                    Executor executor = state.executor;
                    executor.execute(new ActivityInitTask(state, activity, executor, 1, completer, startMillis));
                    return "CameraX initInternal";
                }
            case 3:
                {
                    SurfaceRequestHolder holder = (SurfaceRequestHolder) this.target;
                    holder.getClass();
                    ((AtomicReference) this.argument).set(completer);
                    return "SurfaceRequest-surface-recreation(" + String.valueOf(holder.hashCode()) + ")";
                }
            case 6:
                {
                    RenderPipeline pipeline = (RenderPipeline) this.target;
                    pipeline.getClass();
                    CameraSettings settings = (CameraSettings) this.argument;
                    // Renderer setup runs on the pipeline's GL thread; the TaskRunnable receives
                    // the completer so it can finish the future from that thread.
                    pipeline.runOnGlThread(new TaskRunnable(pipeline, settings, completer), new ErrorHandler(3));
                    return "Init GlRenderer";
                }
            case 8:
                {
                    PreviewPipeline preview = (PreviewPipeline) this.target;
                    preview.getClass();
                    CameraSettings settings = (CameraSettings) this.argument;
                    // Same flow as kind 6 but aimed at the preview pipeline, with the same label.
                    preview.runOnGlThread(new TaskRunnable(preview, settings, completer), new ErrorHandler(3));
                    return "Init GlRenderer";
                }
            case 10:
                {
                    provider.CameraProvider provider = (provider.CameraProvider) this.target;
                    CameraInitializerState state = (CameraInitializerState) this.argument;
                    Checks.checkNotNullParameter(provider, "this$0");
                    // The whole chain is wired while holding the provider's lock: an empty
                    // immediate future is transformed through the init callback, and its outcome
                    // is forwarded to the completer by the callback adapter, both on the direct
                    // executor.
                    synchronized (provider.lock) {
                        FutureChain future = FutureChain.from(ImmediateFuture.EMPTY);
                        InitCallback init = new InitCallback(state, 2);
                        FunctionAdapter transform = new FunctionAdapter(init, 20);
                        DirectExecutor executor = Executors.directExecutor();
                        future.getClass();
                        FuturesUtil.addCallback(FuturesUtil.transformAsync(future, transform, executor), new FutureCallbackAdapter(completer, state, 8), Executors.directExecutor());
                    }
                    return "ProcessCameraProvider-initializeCameraX";
                }
            case 11:
                {
                    ((VideoCaptureHolder) this.target).getClass();
                    // Kind 11 records the completer's hash under the stream-update key; the label
                    // shows the same hash in hex, so a hash of 255 yields the key followed by
                    // [0xff].
                    Integer completerHash = completer.hashCode();
                    androidx.camera.core.impl.L0_2 l0 = (androidx.camera.core.impl.L0_2) this.argument;
                    ((androidx.camera.core.impl.s0_2) l0.b.g).a.put("androidx.camera.video.VideoCapture.streamUpdate", completerHash);
                    // The cancelled flag is shared by the update listener and the cancellation
                    // runnable, so cancelling the completer is visible to the listener.
                    AtomicBoolean cancelled = new AtomicBoolean(false);
                    VideoStreamUpdateListener listener = new VideoStreamUpdateListener(cancelled, completer, l0);
                    completer.addCancellationListener(new TaskRunnable(cancelled, l0, listener, 9), Executors.directExecutor());
                    // The listener is registered only after the cancellation hook is in place.
                    l0.b.b(listener);
                    Integer hashCode = completer.hashCode();
                    return String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate", hashCode);
                }
            case 22:
                {
                    FlashController controller = (FlashController) this.target;
                    controller.getClass();
                    // Kind 22 posts its task to the main-thread executor, passing the controller,
                    // the shared reference and the completer.
                    HandlerExecutor executor = Executors.mainThreadExecutor();
                    AtomicReference reference = (AtomicReference) this.argument;
                    executor.execute(new TaskRunnable(controller, reference, completer, 25));
                    return "OnScreenFlashStart";
                }
            default:
                {
                    // Default branch starts focus and metering on the focus controller's own
                    // executor with the given settings and completer.
                    FocusController controller = (FocusController) this.target;
                    controller.getClass();
                    FocusSettings settings = (FocusSettings) this.argument;
                    TaskRunnable runnable = new TaskRunnable(controller, completer, settings, 26);
                    controller.executor.execute(runnable);
                    return "startFocusAndMetering";
                }
        }
    }

    @Override
    public void onSettingsAvailable(SurfaceSettings settings) {
        RenderPipeline pipeline = (RenderPipeline) this.target;
        pipeline.getClass();
        InputFormat format = InputFormat.DEFAULT;
        if (((SurfaceRequestHolder) this.argument).camera.hasTransform() && settings.yuvRequested) {
            format = InputFormat.YUV;
        }
        GlRenderer renderer = pipeline.renderer;
        GlChecks.checkInitialized(renderer.initialized, true);
        GlChecks.checkGlThread(renderer.glThread);
        if (renderer.inputFormat != format) {
            renderer.inputFormat = format;
            renderer.updateShader(renderer.shaderProvider);
        }
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            case 12:
                {
                    SqlEventStore store = (SqlEventStore) ((Uploader) this.target).eventStore;
                    store.getClass();
                    Iterable iterable = (Iterable) this.argument;
                    // An empty id collection skips the statement entirely, so no DELETE with an
                    // empty IN list is compiled.
                    if (iterable.iterator().hasNext()) {
                        String sql = "DELETE FROM events WHERE _id in " + SqlEventStore.toInClause(iterable);
                        store.getDatabase().compileStatement(sql).execute();
                    }
                    return null;
                }
            default:
                {
                    Uploader uploader = (Uploader) this.target;
                    uploader.getClass();
                    // Each entry maps a log source to a count of dropped events, all recorded with
                    // the same invalid-payload reason.
                    for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.argument).entrySet()) {
                        // The Integer count is widened to long to match recordDroppedEvent.
                        long count = ((Integer) entry.getValue()).intValue();
                        DropReason reason = DropReason.INVALID_PAYLOD;
                        String logSource = (String) entry.getKey();
                        ((SqlEventStore) uploader.healthStore).recordDroppedEvent(count, reason, logSource);
                    }
                    return null;
                }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        List list = (List) obj;
        ScanHandler handler = (ScanHandler) this.target;
        handler.getClass();
        ArrayList results = new ArrayList<>(list.size());
        for (Barcode barcode : (List<Barcode>) list) {
            HashMap map = new HashMap<String, Object>();
            int type = barcode.source.getValueType();
            map.put("type", type);
            map.put("format", barcode.getFormat());
            BarcodeSource raw = barcode.source;
            map.put("rawValue", raw.getRawValue());
            byte[] rawBytes = raw.getRawBytes();
            // The raw bytes are copied so the map does not share the source array; missing bytes
            // stay null.
            map.put("rawBytes", rawBytes != null ? Arrays.copyOf(rawBytes, rawBytes.length) : null);
            map.put("displayValue", raw.getDisplayValue());
            HashMap rectMap = new HashMap<String, Object>();
            Rect box = barcode.boundingBox;
            // Without a bounding box the rect entry is an empty map rather than absent, so
            // receivers always find the key.
            if (box != null) {
                rectMap.put("left", box.left);
                rectMap.put("right", box.right);
                rectMap.put("top", box.top);
                rectMap.put("bottom", box.bottom);
            }
            map.put("rect", rectMap);
            ArrayList points = new ArrayList<>();
            for (Point point : barcode.cornerPoints) {
                HashMap pointMap = new HashMap<String, Object>();
                pointMap.put("x", point.x);
                pointMap.put("y", point.y);
                points.add(pointMap);
            }
            map.put("points", points);
            // Contact, email, phone and SMS types are handled by this if chain and the remaining
            // types by the switch; a type matched by neither carries only the common keys.
            if (type != TYPE_CONTACT_INFO) {
                if (type != TYPE_EMAIL) {
                    if (type != TYPE_PHONE) {
                        if (type != TYPE_SMS) {
                            switch (type) {
                                case TYPE_URL:
                                    map.put("title", raw.getUrl().title);
                                    map.put("url", raw.getUrl().url);
                                    break;
                                case TYPE_WIFI:
                                    map.put("ssid", raw.getWifi().ssid);
                                    map.put("password", raw.getWifi().password);
                                    map.put("encryption", raw.getWifi().encryptionType);
                                    break;
                                case TYPE_GEO:
                                    map.put("latitude", raw.getGeoPoint().lat);
                                    map.put("longitude", raw.getGeoPoint().lng);
                                    break;
                                case TYPE_CALENDAR_EVENT:
                                    map.put("description", raw.getCalendarEvent().description);
                                    map.put("location", raw.getCalendarEvent().location);
                                    map.put("status", raw.getCalendarEvent().status);
                                    map.put("summary", raw.getCalendarEvent().summary);
                                    map.put("organizer", raw.getCalendarEvent().organizer);
                                    map.put("start", raw.getCalendarEvent().start.rawValue);
                                    map.put("end", raw.getCalendarEvent().end.rawValue);
                                    break;
                                case TYPE_DRIVER_LICENSE:
                                    map.put("addressCity", raw.getDriverLicense().addressCity);
                                    map.put("addressState", raw.getDriverLicense().addressState);
                                    map.put("addressZip", raw.getDriverLicense().addressZip);
                                    map.put("addressStreet", raw.getDriverLicense().addressStreet);
                                    map.put("issueDate", raw.getDriverLicense().issueDate);
                                    map.put("birthDate", raw.getDriverLicense().birthDate);
                                    map.put("expiryDate", raw.getDriverLicense().expiryDate);
                                    map.put("gender", raw.getDriverLicense().gender);
                                    map.put("licenseNumber", raw.getDriverLicense().licenseNumber);
                                    map.put("firstName", raw.getDriverLicense().firstName);
                                    map.put("lastName", raw.getDriverLicense().lastName);
                                    map.put("country", raw.getDriverLicense().issuingCountry);
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // SMS reuses the "number" key that phone barcodes use, so both types
                            // expose the number under the same name.
                            map.put("message", raw.getSms().message);
                            map.put("number", raw.getSms().phoneNumber);
                        }
                    } else {
                        map.put("number", raw.getPhone().number);
                        map.put("phoneType", raw.getPhone().type);
                    }
                } else {
                    map.put("address", raw.getEmail().address);
                    map.put("body", raw.getEmail().body);
                    map.put("subject", raw.getEmail().subject);
                    map.put("emailType", raw.getEmail().type);
                }
            } else {
                // Contact info adds name parts and organisation, then lists of addresses, phones
                // and emails, each entry turned into its own map.
                map.put("firstName", ((PersonName) raw.getContactInfo().name).first);
                map.put("lastName", ((PersonName) raw.getContactInfo().name).last);
                map.put("formattedName", ((PersonName) raw.getContactInfo().name).formattedName);
                map.put("organization", raw.getContactInfo().organization);
                ArrayList addresses = new ArrayList<>();
                ArrayList addressList = (ArrayList) raw.getContactInfo().addresses;
                int addressCount = addressList.size();
                int addressIndex = 0;
                while (addressIndex < addressCount) {
                    Object addressItem = addressList.get(addressIndex);
                    addressIndex++;
                    Address address = (Address) addressItem;
                    HashMap addressMap = new HashMap<String, Object>();
                    addressMap.put("addressType", address.type);
                    ArrayList lines = new ArrayList<>();
                    // The address lines array is copied into a list so the map holds a list rather
                    // than an array.
                    Collections.addAll(lines, address.addressLines);
                    addressMap.put("addressLines", lines);
                    addresses.add(addressMap);
                }
                map.put("addresses", addresses);
                ArrayList phones = new ArrayList<>();
                ArrayList phoneList = (ArrayList) raw.getContactInfo().phones;
                int phoneCount = phoneList.size();
                int phoneIndex = 0;
                while (phoneIndex < phoneCount) {
                    Object phoneItem = phoneList.get(phoneIndex);
                    phoneIndex++;
                    Phone phone = (Phone) phoneItem;
                    HashMap phoneMap = new HashMap<String, Object>();
                    phoneMap.put("number", phone.number);
                    phoneMap.put("phoneType", phone.type);
                    phones.add(phoneMap);
                }
                map.put("phones", phones);
                ArrayList emails = new ArrayList<>();
                ArrayList emailList = (ArrayList) raw.getContactInfo().emails;
                int emailCount = emailList.size();
                int emailIndex = 0;
                while (emailIndex < emailCount) {
                    Object emailItem = emailList.get(emailIndex);
                    emailIndex++;
                    Email email = (Email) emailItem;
                    HashMap emailMap = new HashMap<String, Object>();
                    emailMap.put("address", email.address);
                    emailMap.put("body", email.body);
                    emailMap.put("subject", email.subject);
                    emailMap.put("emailType", email.type);
                    emails.add(emailMap);
                }
                map.put("emails", emails);
                // URLs are copied into a new list instead of passing the contact's own list.
                map.put("urls", new ArrayList<>(raw.getContactInfo().urls));
            }
            results.add(map);
        }
        ((MethodChannelResult) this.argument).success(results);
    }

    @Override
    public void e(l0_2 l0) {
        switch (this.kind) {
            case 2:
                {
                    ImageReaderAdapter adapter = (ImageReaderAdapter) this.target;
                    adapter.getClass();
                    ((k0_2) this.argument).e(adapter);
                    return;
                }
            default:
                {
                    ScanHandler handler = (ScanHandler) this.target;
                    handler.getClass();
                    ((k0_2) this.argument).e(handler);
                    return;
                }
        }
    }

    @Override
    public Object then(Task task) {
        RequestDeduplicator deduplicator = (RequestDeduplicator) this.target;
        String key = (String) this.argument;
        synchronized (deduplicator) {
            deduplicator.pendingRequests.remove(key);
        }
        return task;
    }

    @Override
    public void onComplete(Task task) {
        switch (this.kind) {
            case 15:
                ((IntentHandler) this.target).handle((Intent) this.argument);
                return;
            default:
                MessagingPlugin plugin = (MessagingPlugin) this.target;
                plugin.getClass();
                boolean success = task.isSuccessful();
                MethodChannelResult result = (MethodChannelResult) this.argument;
                if (success) {
                    result.success(task.getResult());
                } else {
                    // A missing exception leaves the message argument null, while the details map
                    // still carries a fallback text; the code is always "unknown".
                    Throwable e = task.getException();
                    String message = null;
                    if (e != null) {
                        message = e.getMessage();
                    }
                    HashMap map = new HashMap<String, Object>();
                    map.put("code", "unknown");
                    if (e != null) {
                        map.put("message", e.getMessage());
                    } else {
                        map.put("message", "An unknown error has occurred.");
                    }
                    result.error("firebase_messaging", message, map);
                }
                return;
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        switch (this.kind) {
            case 17:
                {
                    Context context = (Context) container.get(Context.class);
                    // Stays an empty string whenever the chosen lookup finds nothing, such as
                    // missing application info or no matching feature.
                    String version = "";
                    switch (((VersionExtractor) this.argument).kind) {
                        case 14:
                            {
                                ApplicationInfo applicationInfo = context.getApplicationInfo();
                                if (applicationInfo != null) {
                                    version = String.valueOf(applicationInfo.targetSdkVersion);
                                }
                                break;
                            }
                        case 15:
                            {
                                ApplicationInfo applicationInfo = context.getApplicationInfo();
                                if (applicationInfo != null) {
                                    version = String.valueOf(applicationInfo.minSdkVersion);
                                }
                                break;
                            }
                        case 16:
                            // Form-factor checks run in order tv, watch, auto, embedded, and the
                            // first feature the device reports wins.
                            if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                                version = "tv";
                            } else {
                                if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                                    version = "watch";
                                } else {
                                    if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                                        version = "auto";
                                    } else {
                                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                                            version = "embedded";
                                        }
                                    }
                                }
                            }
                            break;
                        default:
                            {
                                // Spaces and slashes in the installer name become underscores,
                                // e.g. "a b/c" becomes "a_b_c".
                                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                                if (installerPackageName != null) {
                                    version = installerPackageName.replace(' ', '_').replace('/', '_');
                                }
                                break;
                            }
                    }
                    return new LibraryVersion((String) this.target, version);
                }
            default:
                {
                    String traceName = (String) this.target;
                    Component component = (Component) this.argument;
                    try {
                        // The finally block ends the trace section even when the factory throws,
                        // so begin and end always pair.
                        Trace.beginSection(traceName);
                        return component.factory.create(container);
                    } finally {
                        Trace.endSection();
                    }
                }
        }
    }
}
