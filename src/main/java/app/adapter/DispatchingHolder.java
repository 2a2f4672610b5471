/*
 * Holds one untyped value and an integer kind, and serves many unrelated callback and data
 * interfaces by casting that value to whatever type the called method needs. Each constructor
 * either fixes the kind and builds the matching value (resolution info, quirk lookups, a text
 * helper, a content builder, a state cell, a latch, a flag, a camera config bundle) or takes both
 * the value and the kind from the caller. Calling a method meant for a different kind fails when
 * the cast fails. Methods shared by several kinds, such as onFailure, onResult, equals, hashCode
 * and toString, switch on the kind. The barcode getters copy fields out of BarcodeData into new
 * result objects and return null when the source field is null.
 */
package app.adapter;

import scanner.tasks.CameraInitializerState;
import scanner.tasks.ResolutionInfo;
import scanner.tasks.ScanSession;

import views.ContentBuilder;
import views.ContentPayload;

import access.NodeInfo;
import access.NodeProvider;
import access.NodeProviderSource;

import app.codec2.AddressData;
import app.codec2.BarcodeData;
import app.codec2.CalendarData;
import app.codec2.ContactData;
import app.codec2.DateTimeData;
import app.codec2.EmailData;
import app.codec2.EventData;
import app.codec2.GeoData;
import app.codec2.LoaderCallback;
import app.codec2.MailData;
import app.codec2.NameData;
import app.codec2.PhoneData;
import app.codec2.Preconditions;
import app.codec2.SmsData;
import app.codec2.UrlData;

import barcode.AddressInfo;
import barcode.BarcodeDetail;
import barcode.EventDetails;
import barcode.GeoPoint;
import barcode.LinkInfo;
import barcode.PhoneInfo;
import barcode.SmsInfo;
import barcode.TaggedString;
import barcode.TypedLines;

import state.CompletedState;
import state.ErrorState;
import state.InitialState;
import state.LoadState;
import state.ProgressState;

import errors.NoBranchException;

import flow.StateCell;

import markers.Symbols;

import lang.Checks;

import config.CameraConfigs;

import tasks.CancelListener;
import tasks.ErrorListener;
import tasks.SuccessListener;

import scanning.BarcodeSource;
import futures.FutureCallback;
import crypto.CipherWrapper;
import crypto.EngineFactory;
import emoji.MetadataLoader;
import emoji.NamedThreadFactory;
import inject.ContextHolder;
import inject.InstanceFactory;
import imaging.BufferProcessor;
import imaging.BufferUtils;
import decode.DecodeOptions;
import decode.DecodeTarget;
import results.ResultCallback;
import callbacks.ActionCallback;
import concurrent.Completer;
import text.EditTextHelper;
import transport.ContextFactory;
import app.codec2.ClockSource;
import clocks.UptimeSource;
import camerainfo.Camera2InfoImpl;

import support.ContentInfoApi;
import support.DeviceQuirks;

import android.content.ClipData;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Size;
import android.view.ContentInfo;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.fragment.app.M_2;
import androidx.fragment.app.T_2;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.behavior.SwipeDismissFields;

import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.NoSuchPaddingException;

public class DispatchingHolder implements
        BarcodeSource,
        FutureCallback,
        ContentBuilder,
        EngineFactory,
        SuccessListener,
        ErrorListener,
        CancelListener,
        MetadataLoader,
        InstanceFactory,
        BufferProcessor,
        NodeProviderSource,
        ResultCallback,
        ActionCallback {
    /**
     * This is the untyped payload. Each interface method casts it to the type it expects, so the
     * constructor that was used decides which methods may safely be called.
     */
    public Object value;
    /**
     * This is the branch selector. Fixed-kind constructors set it to values such as 5, 7, 8, 20,
     * 21 or 22, while the generic and int constructors take it from the caller.
     */
    public final int kind;

    /**
     * This wraps an already built value under a kind chosen by the caller, and nothing checks that
     * the two agree.
     */
    public DispatchingHolder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Kind 7 holds a ResolutionInfo, and only for this kind do equals, hashCode and toString
     * delegate to it.
     */
    public DispatchingHolder(Size size, Rect rect, int sensorOrientation) {
        this.kind = 7;
        this.value = new ResolutionInfo(size, rect, sensorOrientation);
    }

    /**
     * Kind 16 looks up the JPEG metadata quirk and every other kind looks up the quirk for a
     * capture session that is not reported closed. The stored value is null when the looked-up
     * quirk is absent.
     */
    public DispatchingHolder(Quirks quirks, int kind) {
        this.kind = kind;
        switch (kind) {
            case 16:
                this.value = quirks.get(IncorrectJpegMetadataQuirk.class);
                break;
            default:
                this.value = quirks.get(CaptureSessionOnClosedNotCalledQuirk.class);
        }
    }

    /**
     * Kind 22 wraps the EditText in a helper object.
     */
    public DispatchingHolder(EditText text) {
        this.kind = 22;
        this.value = new EditTextHelper(text);
    }

    /**
     * Kind 8 holds a content info builder, which build, setExtras, setUri and setFlags later cast
     * and update.
     */
    public DispatchingHolder(ClipData data, int flags) {
        this.kind = 8;
        this.value = ContentInfoApi.newBuilder(data, flags);
    }

    /**
     * Returns the Camera2 info held by the implementation behind the given camera info.
     *
     * @param cameraInfo the camera info, whose implementation must be a Camera2 one.
     * @return the Camera2 specific camera info.
     */
    public static DispatchingHolder unwrapCamera2Info(@NonNull CameraInfoInternal cameraInfo) {
        @NonNull CameraInfoInternal cameraInfoImpl = cameraInfo.getImplementation();
        // The argument check runs before the cast on the return line, so a camera info that is not
        // Camera2 is rejected with the given message.
        Preconditions.checkArgument("CameraInfo doesn't contain Camera2 implementation.",
                cameraInfoImpl instanceof Camera2InfoImpl);
        return ((Camera2InfoImpl) cameraInfoImpl).camera2Info;
    }

    /**
     * This reads the cell's field directly through its updater. The cell stores Symbols.NULL in
     * place of null, so that marker is turned back into null here. Kind 15 creates such a cell
     * starting at InitialState.
     */
    @Nullable
    public LoadState getState() {
        StateCell liveData = (StateCell) value;
        TaggedString nullMarker = Symbols.NULL;
        Object current = StateCell.VALUE_UPDATER.get(liveData);
        return (LoadState) (current == nullMarker ? null : current);
    }

    /**
     * This declines every accessibility action by returning false.
     */
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    /**
     * This updates the kind 15 state cell without a lock. A CompletedState or InitialState is
     * always replaced. A ProgressState is replaced only by a higher level. An ErrorState is kept.
     * Any other current state, including null, throws NoBranchException.
     */
    public void setState(@NonNull LoadState newState) {
        Checks.checkNotNullParameter(newState, "newState");
        StateCell liveData;
        Object update;
        Object current;
        // Each pass re-reads the cell. If another thread changed the cell between that read and
        // compareAndSet, the pass repeats with the fresh value.
        do {
            liveData = (StateCell) value;
            update = Symbols.NULL;
            current = StateCell.VALUE_UPDATER.get(liveData);
            if (current == update) {
                current = null;
            }
            LoadState resultState = (LoadState) current;
            // A finished or initial load always takes the new state as it is.
            if (!(resultState instanceof CompletedState)
                    && !Checks.areEqual(resultState, InitialState.INSTANCE)) {
                // Only ErrorState falls through unchanged here; any state type outside the four
                // handled ones ends in the exception.
                if (!(resultState instanceof ProgressState)) {
                    if (!(resultState instanceof ErrorState)) {
                        throw new NoBranchException(13);
                    }
                } else if (newState.level > resultState.level) {
                    // Progress only moves forward. From level 2, a new state of level 5 is taken,
                    // while one of level 2 or 1 leaves the current state in place.
                    resultState = newState;
                }
            } else {
                resultState = newState;
            }
            // Null is mapped back to the marker so that compareAndSet compares against the object
            // actually stored in the cell.
            if (current == null) {
                current = update;
            }
            if (resultState != null) {
                update = resultState;
            }
        } while (!liveData.compareAndSet(current, update));
    }

    /**
     * This builds a LinkInfo from the address and subject with a false flag, or returns null when
     * the barcode has no email.
     */
    @Override
    public @Nullable
    LinkInfo getEmail() {
        MailData email = ((BarcodeData) value).email;
        if (email != null) {
            return new LinkInfo(email.address, email.subject, false);
        }
        return null;
    }

    /**
     * This copies the message, number and status, or returns null when the barcode has no SMS.
     */
    @Override
    public @Nullable
    SmsInfo getSms() {
        SmsData sms = ((BarcodeData) value).sms;
        if (sms != null) {
            return new SmsInfo(sms.message, sms.number, sms.status);
        }
        return null;
    }

    /**
     * This copies the contact into a BarcodeDetail. Null array entries are skipped, and missing
     * arrays become empty lists, so the returned lists are never null. The name detail is built
     * only when a name exists, with the trailing 2 passed as given.
     */
    @Override
    public @Nullable
    BarcodeDetail getContactInfo() {
        ContactData contactInfo = ((BarcodeData) value).contactInfo;
        if (contactInfo != null) {
            BarcodeDetail name = null;
            NameData contactName = contactInfo.name;
            if (contactName != null) {
                String pronunciation = contactName.pronunciation;
                String pronunciation2 = contactName.alternatePronunciation;
                String first = contactName.first;
                String middle = contactName.middle;
                String last = contactName.last;
                String prefix = contactName.prefix;
                String suffix = contactName.suffix;
                name = new BarcodeDetail(first, middle, last, prefix, suffix, pronunciation, pronunciation2, 2);
            }

            // The phone list keeps only the non-null entries, in their original order.
            List<PhoneInfo> phones = new ArrayList<>();
            PhoneData[] contactPhones = contactInfo.phones;
            if (contactPhones != null) {
                for (PhoneData phone : contactPhones) {
                    if (phone != null) {
                        phones.add(new PhoneInfo(phone.number, phone.type));
                    }
                }
            }

            // This list is filled with AddressInfo objects built from the contact's addresses
            // array.
            List<AddressInfo> emails = new ArrayList<>();
            AddressData[] contactEmails = contactInfo.addresses;
            if (contactEmails != null) {
                for (AddressData email : contactEmails) {
                    if (email != null) {
                        emails.add(
                                new AddressInfo(email.type, email.line1, email.line2, email.line3));
                    }
                }
            }

            List<String> urls;
            String[] contactUrls = contactInfo.phoneNumbers;
            if (contactUrls != null) {
                // Arrays.asList returns a fixed-size view backed by the array, so unlike the other
                // lists this one rejects add and remove.
                urls = Arrays.asList(contactUrls);
            } else {
                urls = new ArrayList<>();
            }

            // This list is filled with TypedLines objects built from the contact's emails array,
            // using each entry's type and values.
            List<TypedLines> addresses = new ArrayList<>();
            EmailData[] contactAddresses = contactInfo.emails;
            if (contactAddresses != null) {
                for (EmailData address : contactAddresses) {
                    if (address != null) {
                        addresses.add(new TypedLines(address.type, address.values));
                    }
                }
            }

            return new BarcodeDetail(name, contactInfo.organization, contactInfo.title,
                    phones, emails, urls, addresses);
        }
        return null;
    }

    @Override
    public void initialize(LoaderCallback loadState) {
        // With a core size of 0 and a maximum of 1, at most one thread runs the tasks, and the
        // unbounded deque queues any others. allowCoreThreadTimeOut lets that thread end after 15
        // idle seconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L,
                TimeUnit.SECONDS,
                new LinkedBlockingDeque<>(), new NamedThreadFactory("EmojiCompatInitializer"));
        executor.allowCoreThreadTimeOut(true);
        // The task receives this holder, the callback, the executor and the code 6.
        executor.execute(new TaskRunnable(this, loadState, executor, 6) );
    }

    /**
     * When the behavior allows it, this slides the view a full width off-screen, makes it
     * transparent and then calls the listener if one is set. The return value reports whether the
     * dismissal happened.
     */
    @Override
    public boolean dismissView(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) value;
        boolean result = swipeDismissBehavior.canSwipeDismissView(view);
        if (result) {
            boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            int direction = SwipeDismissFields.swipeDirection(swipeDismissBehavior);
            // The offset is negative for start-to-end in RTL or end-to-start in LTR. For example,
            // a 300-pixel view in LTR with end-to-start moves by -300, to the left, and all other
            // cases move by +300.
            int offset = (direction == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && isRtl) || (direction == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !isRtl) ?
                    -view.getWidth() :
                    view.getWidth();
            view.offsetLeftAndRight(offset);
            view.setAlpha(0.0f);
            M_2 listener = SwipeDismissFields.listener(swipeDismissBehavior);
            if (listener != null) {
                listener.x(view);
            }
        }
        return result;
    }

    /**
     * Kind 6 closes the scan session and drops the throwable, while every other kind hands the
     * throwable to its completer.
     */
    @Override
    public void onFailure(Throwable t) {
        switch (kind) {
            case 6:
                scanner.tasks.ScanSession session = (ScanSession) value;
                session.close();
                break;
            default:
                Completer completer = (Completer) value;

                completer.setException(t);
        }
    }

    /**
     * Kind 12 completes the completer and turns any throwable thrown by set into an exceptional
     * completion. Kind 6 ignores the result. Every other kind counts down a latch, so those
     * holders must hold a CountDownLatch.
     */
    @Override
    public void onResult(Object result) {
        switch (kind) {
            case 12:
                Completer completer = (Completer) value;

                try {
                    completer.set(result);
                } catch (Throwable e) {
                    completer.setException(e);
                }
                break;
            case 6:
                break;
            default:
                ((CountDownLatch) value).countDown();
        }
    }

    /**
     * Kind 20 holds an AtomicBoolean that starts at the given value.
     */
    public DispatchingHolder(boolean init) {
        this.kind = 20;
        this.value = new AtomicBoolean(init);
    }

    /**
     * This builds the platform ContentInfo from the kind 8 builder and wraps it for the caller.
     */
    @Override
    public ContentPayload build() {
        ContentInfo.Builder builder = (ContentInfo.Builder) value;
        return new ContentPayload(new MultiAdapter(builder.build()));
    }

    @Override
    public void setExtras(Bundle extras) {
        ContentInfoApi.setExtras(((ContentInfo.Builder) value), extras);
    }

    /**
     * Kind 21 stores the application context, not the context that was passed in.
     */
    public DispatchingHolder(Context context) {
        this.kind = 21;
        this.value = context.getApplicationContext();
    }

    /**
     * Each call builds a new ContextFactory from the held context, a ClockSource created with 9,
     * and a new uptime source.
     */
    @Override
    public Object get() {
        Context context = ((ContextHolder) value).context;
        ClockSource clock = new ClockSource(9);
        UptimeSource uptime = new UptimeSource();
        return new ContextFactory(context, clock, uptime);
    }

    @Override
    public void setUri(Uri linkUri) {
        ContentInfoApi.setLinkUri(((ContentInfo.Builder) value), linkUri);
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoApi.setFlags(((ContentInfo.Builder) value), flags);
    }

    /**
     * Kind 7 compares through the held ResolutionInfo, and every other kind uses identity.
     * hashCode follows the same split, which keeps the two consistent.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        switch (kind) {
            case 7:
                ResolutionInfo resolutionInfo = (ResolutionInfo) value;
                return resolutionInfo.equals(obj);
            default:
                return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        switch (kind) {
            case 7:
                ResolutionInfo resolutionInfo = (ResolutionInfo) value;
                return resolutionInfo.hashCode();
            default:
                return super.hashCode();
        }
    }

    /**
     * Kind 7 prints the held ResolutionInfo, and other kinds use the default Object form.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 7:
                ResolutionInfo resolutionInfo = (ResolutionInfo) value;
                return resolutionInfo.toString();
            default:
                return super.toString();
        }
    }

    /**
     * This getter and the plain ones after it return BarcodeData fields unchanged, with no copy.
     */
    @Override
    public String getRawValue() {
        return ((BarcodeData) value).rawValue;
    }

    @Override
    public int getValueType() {
        return ((BarcodeData) value).valueType;
    }

    @Override
    public String getDisplayValue() {
        return ((BarcodeData) value).displayValue;
    }

    @Override
    public @Nullable
    byte[] getRawBytes() {
        return ((BarcodeData) value).rawBytes;
    }

    /**
     * This returns null when the barcode has no corner points.
     */
    @Override
    public Rect getBoundingBox() {
        Point[] cornerPoints = ((BarcodeData) value).cornerPoints;
        if (cornerPoints != null) {
            // Each starts at the other extreme: maxX and maxY track the maximum, minX and minY the
            // minimum. The Rect is built from min x, min y, max x and max y, e.g. points (2,5) and
            // (8,1) give Rect(2, 1, 8, 5). An empty array yields a Rect of extreme integer values.
            int maxX = Integer.MIN_VALUE;
            int maxY = Integer.MIN_VALUE;
            int minX = Integer.MAX_VALUE;
            int minY = Integer.MAX_VALUE;

            for (Point point : cornerPoints) {
                minX = Math.min(minX, point.x);
                maxX = Math.max(maxX, point.x);
                minY = Math.min(minY, point.y);
                maxY = Math.max(maxY, point.y);
            }
            return new Rect(minX, minY, maxX, maxY);

        }
        return null;
    }

    @Override
    public @Nullable
    Point[] getCornerPoints() {
        return ((BarcodeData) value).cornerPoints;
    }

    @Override
    public int getFormat() {
        return ((BarcodeData) value).format;
    }

    /**
     * This copies the type and three lines, or returns null when the barcode has no address.
     */
    @Override
    public @Nullable
    AddressInfo getAddress() {
        AddressData address = ((BarcodeData) value).address;
        if (address == null) {
            return null;
        }
        return new AddressInfo(address.type, address.line1, address.line2, address.line3);
    }

    @Override
    public @Nullable
    PhoneInfo getPhone() {
        PhoneData phone = ((BarcodeData) value).phone;
        if (phone != null) {
            return new PhoneInfo(phone.number, phone.type);
        }
        return null;
    }

    /**
     * Unlike getEmail, the title is passed first and the url second, again with a false flag.
     */
    @Override
    public @Nullable
    LinkInfo getUrl() {
        UrlData url = ((BarcodeData) value).url;
        if (url != null) {
            return new LinkInfo(url.title, url.url, false);
        }
        return null;
    }

    @Override
    public @Nullable
    GeoPoint getGeoPoint() {
        // This copies latitude and longitude, or returns null when the barcode has no geo point.
        GeoData geoPoint = ((BarcodeData) value).geoPoint;
        if (geoPoint != null) {
            return new GeoPoint(geoPoint.lat, geoPoint.lng);
        }
        return null;
    }

    @Override
    public @Nullable
    EventDetails getCalendarEvent() {
        // All fourteen event fields are passed through in declaration order, with no conversion.
        EventData event = ((BarcodeData) value).calendarEvent;
        if (event != null) {
            return new EventDetails(event.summary, event.description, event.location, event.organizer,
                    event.status, event.startDate, event.startTime, event.endDate, event.endTime,
                    event.timeZone, event.recurrence, event.category, event.url, event.notes);
        }
        return null;
    }

    /**
     * Start and end are each wrapped as a TaggedString with tag 0 only when present, and otherwise
     * stay null. The remaining string fields go into a BarcodeDetail whose last argument is 0.
     */
    @Override
    public @Nullable
    BarcodeDetail getCalendarInfo() {
        CalendarData calendarInfo = ((BarcodeData) value).calendarInfo;
        BarcodeDetail calendarInfo2 = null;
        if (calendarInfo != null) {
            DateTimeData start = calendarInfo.start;
            TaggedString startTime = null;
            if (start != null) {
                String dateTimeString = start.dateTimeString;
                startTime = new TaggedString(dateTimeString, 0);
            }

            DateTimeData end = calendarInfo.end;
            TaggedString endTime = null;
            if (end != null) {
                String dateTimeString = end.dateTimeString;
                endTime = new TaggedString(dateTimeString, 0);
            }

            String location = calendarInfo.location;
            String attendees = calendarInfo.attendees;
            String startDt = calendarInfo.startDt;
            String endDt = calendarInfo.endDt;
            String dateTime = calendarInfo.dateTime;
            calendarInfo2 = new BarcodeDetail(startDt, endDt, dateTime, location,
                    attendees, startTime, endTime, 0);

        }
        return calendarInfo2;
    }

    /**
     * This never creates node info and always returns null.
     */
    public NodeInfo createNodeInfo(int virtualViewId) {
        return null;
    }

    /**
     * No focused node is ever reported, because this always returns null.
     */
    public NodeInfo findFocus(int focus) {
        return null;
    }

    @Override
    public void process(ByteBuffer image, DecodeOptions metadata) {
        // The getClass calls act only as null checks: a null INSTANCE or value throws
        // NullPointerException. prepare is the only work done on the image.
        BufferUtils.INSTANCE.getClass();
        BufferUtils.prepare(image);
        ((DecodeTarget) value).getClass();
    }

    /**
     * With the kind 18 latch of count 1, the first of onResult, onError or onCanceled releases any
     * waiters, and later count downs have no effect.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch) value).countDown();
    }

    /**
     * Kind 2 reads the extra cropping quirk and kind 3 leaves the value null. Kind 10 passes this
     * holder, whose kind is already set, to a NodeProvider. Kind 15 starts a state cell at
     * InitialState, and kind 18 creates a one-count latch. Every other kind reads the small
     * display size quirk.
     */
    public DispatchingHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                this.value = DeviceQuirks.quirks.get(ExtraCroppingQuirk.class);
                break;
            case 3:
                break;
            case 10:
                this.value = new NodeProvider(this);
                break;
            case 15:
                this.value = new StateCell(InitialState.INSTANCE);
                break;
            case 18:
                this.value = new CountDownLatch(1);
                break;
            default:
                this.value = DeviceQuirks.quirks.get(SmallDisplaySizeQuirk.class);
        }
    }

    /**
     * Kind 5 wraps a camera config. It rejects the config if a different target class was already
     * set, then fixes the target class and, when no target name exists, generates one.
     */
    public DispatchingHolder(MutableOptionsBundle extendedConfig) {
        this.kind = 5;
        this.value = extendedConfig;
        Object targetName = null;
        Object targetClassValue = null;
        try {
            // retrieveOption throws IllegalArgumentException for an absent option, and that
            // exception is taken to mean the option is unset.
            targetClassValue = extendedConfig.retrieveOption(CameraConfigs.OPTION_TARGET_CLASS);
        } catch (IllegalArgumentException e) {
            // the option is not set yet
        }
        Class targetClass = (Class) targetClassValue;
        if (targetClass != null && !targetClass.equals(CameraInitializerState.class)) {
            // The message includes this holder's default toString, because kind 5 is not 7.
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass);
        }
        MutableOptionsBundle config = (MutableOptionsBundle) value;
        config.insertOption(CameraConfigs.OPTION_TARGET_CLASS, CameraInitializerState.class);
        try {
            targetName = config.retrieveOption(CameraConfigs.OPTION_TARGET_NAME);
        } catch (IllegalArgumentException e) {
            // the option is not set yet
        }
        if (targetName == null) {
            // The generated name is the canonical class name, a dash and a random UUID, which
            // keeps names distinct across instances.
            String name = CameraInitializerState.class.getCanonicalName() + "-" + UUID.randomUUID();
            config.insertOption(CameraConfigs.OPTION_TARGET_NAME, name);
        }
    }

    @Override
    public void onError(Exception exception) {
        ((CountDownLatch) value).countDown();
    }

    /**
     * This tries the two named providers in list order and skips any that are not installed. A
     * provider whose getInstance throws is passed over. For example, if only the second provider
     * is installed and it fails, the loop falls through to the default lookup.
     */
    @Override
    public Object getCipher(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException {
        ArrayList providers = new ArrayList();
        String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
        // The bound of 2 matches the length of providerNames.
        for (int index = 0; index < 2; index++) {
            Provider provider = Security.getProvider(providerNames[index]);
            if (provider != null) {
                providers.add(provider);
            }
        }

        int size = providers.size();
        int next = 0;
        while (true) {
            CipherWrapper cipherFactory = (CipherWrapper) value;
            // Once every listed provider fails or is missing, the default provider lookup is used
            // and its exception propagates; earlier failures are dropped.
            if (next >= size) {
                return cipherFactory.getInstance(transformation, null);
            }
            try {
                Object candidate = providers.get(next);
                next++;
                return cipherFactory.getInstance(transformation, (Provider) candidate);
            } catch (Exception e) {
                // this provider failed; the next one is tried
            }
        }
    }

    /**
     * This turns a map of permission names to granted flags into parallel arrays paired by
     * position. For example, one entry mapped to true gives one name and the result
     * PERMISSION_GRANTED. The result is delivered only when a pending request exists and names a
     * fragment that can be found; otherwise a warning is logged and nothing is delivered.
     */
    @Override
    public void onPermissionsResult(Object permissionsObj) {
        Map<String, ?> permissions = (Map<String, ?>) permissionsObj;
        String[] permissionNames = permissions.keySet().toArray(new String[0]);
        ArrayList<Boolean> permissionOptions = new ArrayList(permissions.values());
        int[] results = new int[permissionOptions.size()];
        for (int i = 0; i < permissionOptions.size(); i++) {
            // Each value must be a Boolean; a null value fails when it is unboxed.
            results[i] = permissionOptions.get(i) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        T_2 fragment = (T_2) value;
        androidx.fragment.app.O_2 pendingRequest = (androidx.fragment.app.O_2) fragment.E_3.pollFirst();
        if (pendingRequest == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }

        String who = pendingRequest.O;
        androidx.fragment.app.w_2 target = fragment.c.findByWho(who);
        if (target == null) {
            Log.w("FragmentManager",
                    "Permission request result delivered for unknown Fragment " + who);
            return;
        }
        // The request's code and both arrays go to the matching fragment.
        target.onRequestPermissionsResult(pendingRequest.P, permissionNames, results);
    }
}
