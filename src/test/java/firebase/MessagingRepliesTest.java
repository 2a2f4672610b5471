/*
 * Checks several reply paths of the messaging and core plug-ins, called directly without a
 * channel. Answer records whatever is sent to a method result. complete feeds a finished Task to a
 * kind-0 handler, which answers success or a "firebase_messaging" error. appInfo runs the core
 * plug-in's kind-20 task on a worker thread and reads the completion. Further tests cover turning
 * the notification delegate on and off through DispatchTask, and reading library-version strings
 * from a component built over a ComponentRuntime that holds the Context.
 */
package firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import app.camera.bridge.MultiDispatchHandler;
import app.adapter.TaskRunnable;
import app.codec2.ComponentFactory;
import app.components.ComponentSpec;
import app.version.VersionInfo;

import appcore.AppInstance;

import channel.MethodChannelResult;

import codec2.PrefsProvider;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

import completion.TaskCompleter;

import corebridge.CorePlugin;
import corebridge.PigeonAppInfo;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;

import plugin.MessagingPlugin;

import tasks.Task;
import tasks.TaskCompletion;

import util.VersionExtractor;

import webview.pigeon.DispatchTask;

import java.util.Collections;
import java.util.Map;

// Replies of the Firebase messaging and core plug-ins, the notification delegate and the library-version components.
@RunWith(RobolectricTestRunner.class)
public class MessagingRepliesTest {
    final Application context = RuntimeEnvironment.getApplication();

    /**
     * Keeps only the last reply, and records notImplemented as the code "notImplemented" so that
     * one field can be checked for every outcome.
     */
    static final class Answer implements MethodChannelResult {
        Object result;
        String code;
        String message;
        Map details;

        @Override public void success(Object result) { this.result = result; }
        /**
         * Details are cast to Map, so any error reply these tests check must carry a map or null.
         */
        @Override public void error(String code, String message, Object details) { this.code = code; this.message = message; this.details = (Map) details; }
        @Override public void notImplemented() { this.code = "notImplemented"; }
    }

    Answer complete(Task task) {
        Answer answer = new Answer();
        // Kind 0 routes a completed task to the result: a task result becomes success, and a
        // failure becomes error.
        new MultiDispatchHandler(new MessagingPlugin(), answer, 0).onComplete(task);
        return answer;
    }

    @Test
    public void taskResultGoesToTheChannel() {
        Task done = new Task();
        done.setResult("token-1");
        assertEquals("token-1", complete(done).result);

        Task failed = new Task();
        failed.setException(new IllegalStateException("no network"));
        Answer error = complete(failed);
        assertEquals("firebase_messaging", error.code);
        assertEquals("no network", error.message);
        // A failed task is reported with the channel code "firebase_messaging" and the exception
        // message, and the details map repeats the message next to the code "unknown".
        assertEquals("unknown", error.details.get("code"));
        assertEquals("no network", error.details.get("message"));
    }

    @Test
    public void failureWithoutExceptionAnswersUnknownError() {
        Task cancelled = new Task();
        // A cancelled task has no exception, so the message is null and only the details carry the
        // generic text.
        cancelled.tryCancel();
        Answer error = complete(cancelled);
        assertEquals("firebase_messaging", error.code);
        assertNull(error.message);
        assertEquals("An unknown error has occurred.", error.details.get("message"));
    }

    FirebaseOptions.Builder options() {
        // Leaves out the API key, so a test can add it or leave it missing as needed.
        return new FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("p").setGcmSenderId("1");
    }

    // Kind 20 blocks on the plug-in constants, so it runs off the main thread as the core plug-in's executor would.
    TaskCompletion appInfo(AppInstance app) throws InterruptedException {
        TaskCompletion completion = new TaskCompletion();
        // The worker thread is joined before returning, so the completion is already settled when
        // it is read.
        Thread worker = new Thread(new TaskRunnable(new CorePlugin(), app, completion, 20));
        worker.start();
        worker.join();
        return completion;
    }

    @Test
    public void appInfoCarriesNameOptionsAndConstants() throws Exception {
        // Registers constants for the messaging channel name, so that the app info can collect
        // them under that name.
        FlutterFirebasePluginRegistry.registerPlugin("plugins.flutter.io/firebase_messaging",
                app -> Tasks.forResult(Collections.singletonMap("AUTO_INIT_ENABLED", true)));
        PigeonAppInfo info = (PigeonAppInfo) appInfo(new AppInstance(context, "[DEFAULT]", options().setApiKey("k").build())).getResult();
        assertEquals("[DEFAULT]", info.name);
        assertEquals("k", info.options.apiKey);
        assertEquals("1:1:android:1", info.options.appId);
        // Data collection is expected to be on for an app that does not set it.
        assertEquals(Boolean.TRUE, info.dataCollectionEnabled);
        assertEquals(Collections.singletonMap("AUTO_INIT_ENABLED", true), info.pluginConstants.get("plugins.flutter.io/firebase_messaging"));
    }

    @Test
    public void appInfoFailuresGoToTheCompletion() throws Exception {
        // Without an API key the failure message names the non-null field "apiKey".
        Exception missingKey = appInfo(new AppInstance(context, "a", options().build())).getException();
        assertEquals("Nonnull field \"apiKey\" is null.", missingKey.getMessage());
        AppInstance deleted = new AppInstance(context, "b", options().setApiKey("k").build());
        // Deleting the app before the task runs must also end in the completion, with the
        // FirebaseApp deletion message.
        deleted.delete();
        assertEquals("FirebaseApp was deleted", appInfo(deleted).getException().getMessage());
    }

    @Test
    public void notificationDelegateIsSetAndCleared() {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        TaskCompleter completer = new TaskCompleter();
        // Kind 0 with true runs to completion, stores the "proxy_notification_initialized" flag
        // and makes the Google Play services package the notification delegate.
        new DispatchTask(0, context, completer, true).run();
        assertTrue(completer.task.isComplete());
        assertTrue(PrefsProvider.getPreferences(context).getBoolean("proxy_notification_initialized", false));
        assertEquals("com.google.android.gms", manager.getNotificationDelegate());

        // The same task with false clears the delegate again.
        new DispatchTask(0, context, new TaskCompleter(), false).run();
        assertNull(manager.getNotificationDelegate());
    }

    @Test
    public void otherCallerCannotConfigureDelegateButTaskCompletes() {
        // With a calling uid different from the app's own, the task must not touch the delegate or
        // the preference, but it still completes its task.
        ShadowBinder.setCallingUid(context.getApplicationInfo().uid + 1);
        TaskCompleter completer = new TaskCompleter();
        new DispatchTask(0, context, completer, true).run();
        assertTrue(completer.task.isComplete());
        assertFalse(PrefsProvider.getPreferences(context).contains("proxy_notification_initialized"));
        assertNull(context.getSystemService(NotificationManager.class).getNotificationDelegate());
    }

    String version(int kind) {
        // Builds the "lib" component with a VersionExtractor of the given kind, then creates it
        // through a runtime that holds only the Context. The version it returns is the string
        // under test.
        ComponentSpec spec = ComponentFactory.createComponentWithContext("lib", new VersionExtractor(kind));
        ComponentRuntime runtime = ComponentRuntime.builder(Runnable::run).addComponent(Component.of(context, Context.class)).build();
        VersionInfo info = (VersionInfo) spec.factory.create(new components.ComponentContainer(runtime));
        assertEquals("lib", info.name);
        return info.version;
    }

    @Test
    public void libraryVersionsComeFromTheContext() {
        context.getApplicationInfo().targetSdkVersion = 34;
        context.getApplicationInfo().minSdkVersion = 21;
        // Kind 14 reports targetSdkVersion and kind 15 reports minSdkVersion, both as decimal
        // text.
        assertEquals("34", version(14));
        assertEquals("21", version(15));
        // Kind 16 gives "" when no device-type feature is set, and "auto" once the automotive
        // feature is on.
        assertEquals("", version(16));
        shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.type.automotive", true);
        assertEquals("auto", version(16));
        shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
        // With both the automotive and the watch features on, kind 16 gives "watch", so the watch
        // check wins.
        assertEquals("watch", version(16));
        // Kind 0 gives "" while no installer package is set.
        assertEquals("", version(0));
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "com.android vending/x");
        // The installer name "com.android vending/x" comes back as "com.android_vending_x": the
        // space and the slash become underscores, and the dots stay.
        assertEquals("com.android_vending_x", version(0));
    }
}
