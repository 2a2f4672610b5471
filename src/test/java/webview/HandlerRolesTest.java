/*
 * Each test drives one object and checks only the observable outcome. The outcomes covered are
 * completed futures, an AE wait with a timeout, the latest image from a reader, reflective
 * construction and its error texts, a register response mapped to a value or error, a view search
 * by type, completion listeners and focus-lock handling. Camera work runs on Runnable::run, so
 * futures settle before the call returns. Delayed work goes through main, whose jobs run only when
 * the test idles the shadow main looper; this lets a timeout be stepped millisecond by
 * millisecond.
 */
package webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.common.util.concurrent.ListenableFuture;

import capture.CameraControlImpl;
import capture.FocusController;
import executors.ScheduledHandlerExecutor;
import futures.ResultCallback;
import tasks.TaskFailure;
import webview.pigeon.BindRequest;
import webview.pigeon.WakefulIntentLock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.TotalCaptureResultBuilder;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

// Job 6: the other roles of PigeonCallbackHandler, each through the class that creates it, and the
// focus lock (DispatchTask kind 1).
@RunWith(RobolectricTestRunner.class)
public class HandlerRolesTest {
    /**
     * Delayed jobs posted here wait until ShadowLooper idles the main looper, which is how the
     * timeout test controls time.
     */
    final ScheduledHandlerExecutor main = new ScheduledHandlerExecutor(new Handler(Looper.getMainLooper()));

    static TotalCaptureResult aeState(int state) {
        // The result carries only CONTROL_AE_STATE, which is all the AE wait reads.
        return TotalCaptureResultBuilder.newBuilder().set(CaptureResult.CONTROL_AE_STATE, state).build();
    }

    @Test
    public void resolversStartTheirCameraWork() throws Exception {
        // With an inline executor, futures settle synchronously, so isDone can be checked right
        // after each call.
        x.j_2 control = new x.j_2(Runnable::run);
        assertTrue(control.r().isDone());                                      // 17
        assertEquals(1, control.sessionUpdates);

        x.B_2 preCapture = new x.B_2(control);
        assertTrue(preCapture.c().isDone());                                   // 19
        assertTrue(control.h.a);
        assertTrue(preCapture.b.b);

        // Setting the flag beforehand shows that D_2.c() is what clears it.
        control.i.a = true;
        assertTrue(new x.D_2(control).c().isDone());                           // 20
        assertFalse(control.i.a);

        List<Object> callbacks = new ArrayList<>();
        x.H_2 pipeline = new x.H_2(main, control, 0);
        // The future stays pending until the object handed to the consumer, cast to G_2, has a()
        // called on it.
        ListenableFuture<Object> capture = pipeline.b(callbacks::add);         // 21
        assertFalse(capture.isDone());
        ((x.G_2) callbacks.get(0)).a();
        assertTrue(capture.isDone());

        x.i0_2 focus = new x.i0_2(Runnable::run);
        assertTrue(focus.d().isDone());                                        // 22
        assertTrue(focus.a);
    }

    @Test
    public void applyWaitsForConvergedAeUntilTimeout() throws Exception {
        x.j_2 control = new x.j_2(Runnable::run);
        // Completion arrives after 1000 ms of looper time below, consistent with 1_000_000_000
        // being read as nanoseconds: 999 ms is too early and one more millisecond completes the
        // wait.
        x.H_2 pipeline = new x.H_2(main, control, 1_000_000_000L);
        // Passing false or null returns the shared J.n_2.Q future at once, without waiting.
        assertSame(J.n_2.Q, pipeline.a(false));
        assertSame(J.n_2.Q, pipeline.a(null));

        ListenableFuture<Object> wait = pipeline.a(true);
        // A searching state leaves the wait pending, whereas converged completes it with that same
        // result object.
        control.u(aeState(CaptureResult.CONTROL_AE_STATE_SEARCHING));
        assertFalse(wait.isDone());
        TotalCaptureResult converged = aeState(CaptureResult.CONTROL_AE_STATE_CONVERGED);
        control.u(converged);
        assertTrue(wait.isDone());
        assertSame(converged, wait.get());

        ListenableFuture<Object> timedOut = pipeline.a(true);
        ShadowLooper.idleMainLooper(999, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(timedOut.isDone());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(timedOut.isDone());
        // On timeout the future completes with null instead of failing.
        assertNull(timedOut.get());
    }

    @Test
    public void imageAvailableFeedsLatestFrameToZslBuffer() {
        // A proxy whose every method returns null; only the object's identity is checked.
        ImageProxy image = (ImageProxy) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ImageProxy.class}, (proxy, method, args) -> null);
        // next holds what acquireLatestImage yields: an image, null, or an exception to throw.
        Object[] next = {image};
        ImageReaderProxy.OnImageAvailableListener[] listener = new ImageReaderProxy.OnImageAvailableListener[1];
        // The reader proxy keeps the registered listener, so the test can fire onImageAvailable
        // itself.
        ImageReaderProxy reader = (ImageReaderProxy) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ImageReaderProxy.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "setOnImageAvailableListener":
                            listener[0] = (ImageReaderProxy.OnImageAvailableListener) args[0];
                            return null;
                        case "acquireLatestImage":
                            if (next[0] instanceof RuntimeException) throw (RuntimeException) next[0];
                            return next[0];
                        default:
                            return null;
                    }
                });
        x.C0_2 zsl = new x.C0_2();
        zsl.a(reader, Runnable::run);

        listener[0].onImageAvailable(reader);
        assertSame(image, zsl.b.a());
        next[0] = null;
        listener[0].onImageAvailable(reader);
        assertNull(zsl.b.a());
        next[0] = new IllegalStateException("closed");
        // The acquisition exception is caught and logged with its class simple name and message
        // instead of propagating.
        listener[0].onImageAvailable(reader);
        assertEquals("Failed to acquire latest image IllegalStateException = closed",
                ShadowLog.getLogsForTag("ZslControlImpl").get(0).msg);
    }

    public static class Plain {
        String made = "ctor";
    }

    public static class Throwing {
        public Throwing() {
            throw new IllegalStateException("boom");
        }
    }

    public static class NoDefault {
        /**
         * This field initializer runs only inside a constructor, so null after construct() shows
         * the instance was allocated without one.
         */
        String made = "ctor";

        public NoDefault(String s) {
        }
    }

    @Test
    public void constructorsMakeInstancesOrNameTheFailure() {
        assertEquals("ctor", ((Plain) m4.o_2.a(Plain.class).construct()).made);           // 6
        NoDefault allocated = (NoDefault) m4.o_2.a(NoDefault.class).construct();         // 7: no constructor ran
        assertNull(allocated.made);
        try {
            m4.o_2.a(Throwing.class).construct();
            fail();
        } catch (RuntimeException e) {
            // The message names the constructor signature, and the cause is the exception the
            // constructor threw.
            assertEquals("Failed to invoke constructor 'webview.HandlerRolesTest$Throwing()' with no args", e.getMessage());
            assertEquals("boom", e.getCause().getMessage());
        }
        try {
            m4.o_2.a(Runnable.class).construct();
            fail();
        } catch (RuntimeException e) {
            assertEquals("Unable to create instance of interface java.lang.Runnable. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e.getMessage());
        }
    }

    static Bundle bundle(String key, String value) {
        Bundle b = new Bundle();
        b.putString(key, value);
        return b;
    }

    static P2.p_2 token(Object response, Exception failure, boolean canceled) {
        P2.p_2 raw = new P2.p_2();
        // The wrapped task is taken before raw completes, so the test sees completion pass
        // through. The tests then read e for a value and f for a failure.
        P2.p_2 next = P2.s_2.a(raw);
        raw.b(response, failure, canceled);
        assertTrue(next.c);
        return next;
    }

    @Test
    public void registerResponseBecomesTokenOrError() {
        assertEquals("tok", token(bundle("registration_id", "tok"), null, false).e);
        assertEquals("gone", token(bundle("unregistered", "gone"), null, false).e);
        // An "RST" error maps to INSTANCE_ID_RESET, while other error strings such as TOO_MANY
        // pass through unchanged.
        assertEquals("INSTANCE_ID_RESET", token(bundle("error", "RST"), null, false).f.getMessage());
        assertEquals("TOO_MANY", token(bundle("error", "TOO_MANY"), null, false).f.getMessage());
        // A null or empty bundle both become SERVICE_NOT_AVAILABLE.
        assertEquals("SERVICE_NOT_AVAILABLE", token(null, null, false).f.getMessage());
        assertEquals("SERVICE_NOT_AVAILABLE", token(new Bundle(), null, false).f.getMessage());
        IOException io = new IOException("io");
        assertSame(io, token(null, io, false).f);
        IllegalStateException other = new IllegalStateException("x");
        // An IOException is kept as the same instance, but other exceptions are wrapped in
        // RuntimeExecutionException.
        assertSame(other, ((RuntimeExecutionException) token(null, other, false).f).getCause());
        assertEquals("Task is already canceled.", token(null, null, true).f.getMessage());
    }

    @Test
    public void viewFinderMatchesAnyGivenType() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout root = new LinearLayout(context);
        TextView text = new TextView(context);
        Button button = new Button(context);
        root.addView(text);
        root.addView(button);
        // The search visits the root before its children in order and matches any given class,
        // including subclasses. Button extends TextView, so the TextView query also returns the
        // button, and an empty class list matches nothing.
        assertEquals(Collections.singletonList(button), o5.d_2.a(root, Button.class));
        assertEquals(Arrays.<View>asList(root, text, button), o5.d_2.a(root, LinearLayout.class, TextView.class));
        assertEquals(Collections.emptyList(), o5.d_2.a(root));
    }

    @Test
    public void completionListenersFinishTheirWork() {
        Intent intent = new Intent("act");                                      // 1: wake lock released
        WakefulIntentLock.acquire(RuntimeEnvironment.getApplication(), intent);
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        P2.p_2 work = new P2.p_2();
        // The lock taken for this intent is released once work completes.
        WakefulIntentLock.releaseWhenDone(work, intent);
        work.b(null, null, false);
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());

        BindRequest request = new BindRequest(intent);                                          // 2 and 3
        // Completing the service task completes request.completion and cancels the scheduled
        // timeout.
        ScheduledFuture<?> timeout = request.arrangeTimeout(main);
        P2.p_2 service = new P2.p_2();
        request.finishWhenDone(service);
        service.b(null, null, false);
        assertTrue(request.completion.a.c);
        assertTrue(timeout.isCancelled());

        List<Object> replies = new ArrayList<>();                               // 4 and 5
        P2.p_2 done = new P2.p_2();
        done.b("ignored", null, false);
        // The replies show the mapping: a done task with the flag false gives [null], a value with
        // the flag true gives [value], and a failure gives a list starting with the class simple
        // name and toString.
        new i5.j_2(0, replies::add).d(done, false);
        i5.h_2 response = new i5.h_2();
        P2.p_2 withValue = new P2.p_2();
        withValue.b(response, null, false);
        new i5.j_2(3, replies::add).d(withValue, true);
        P2.p_2 failed = new P2.p_2();
        failed.b(null, new IOException("down"), false);
        new i5.j_2(4, replies::add).d(failed, true);
        assertEquals(Collections.singletonList(null), replies.get(0));
        assertEquals(Collections.singletonList(response), replies.get(1));
        assertEquals(Arrays.asList("IOException", "java.io.IOException: down"), ((List<?>) replies.get(2)).subList(0, 2));
    }

    @Test
    public void focusLockFailsWhenInactiveElseRegistersRequest() {
        CameraControlImpl camera = new CameraControlImpl(null, null);
        FocusController focus = new FocusController(camera, Runnable::run, main);
        List<Object> outcomes = new ArrayList<>();
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                outcomes.add("done");
            }

            @Override
            public void onFailure(Throwable t) {
                outcomes.add(t);
            }
        };
        // While inactive, handle fails the callback with TaskFailure and records no request,
        // though locked still follows the flag passed in.
        focus.handle(callback, true);
        assertTrue(focus.locked);
        assertEquals("Camera is not active.", ((TaskFailure) outcomes.get(0)).getMessage());
        assertNull(focus.request);

        focus.active = true;
        // While active, nothing is reported at once. The request is tied to the current session
        // update id and completes only when a converged AE result arrives.
        focus.handle(callback, false);
        assertFalse(focus.locked);
        assertEquals(1, outcomes.size());
        assertEquals(camera.getSessionUpdateId(), focus.request.sessionUpdateId);
        camera.onCaptureResult(aeState(CaptureResult.CONTROL_AE_STATE_CONVERGED));
        assertEquals("done", outcomes.get(1));
    }
}
