/*
 * Drives the auto-init task of the messaging plug-in against a real default FirebaseApp under
 * Robolectric. The test registers a component discovery service by hand, so that
 * FirebaseApp.initializeApp can find the messaging and installations registrars. It then checks
 * the auto-init flag before and after the call, and checks what happens when no "enabled" argument
 * is given.
 */
package firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import app.adapter.TaskRunnable;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plugin.MessagingPlugin;

import tasks.TaskCompletion;

import java.util.Collections;
import java.util.Map;

// Auto-init (TaskRunnable 21) on the real FirebaseMessaging of a default FirebaseApp.
@RunWith(RobolectricTestRunner.class)
public class AutoInitTest {
    /**
     * Runs the task on the calling thread with run(), so its outcome is already in the completion
     * when this method returns.
     */
    TaskCompletion autoInit(Map args) {
        TaskCompletion completion = new TaskCompletion();
        new TaskRunnable(new MessagingPlugin(), args, completion, 21).run();
        return completion;
    }

    @Test
    public void enabledArgumentSetsAutoInit() {
        Application context = RuntimeEnvironment.getApplication();
        // No library manifests are merged under Robolectric: list the registrars the discovery service would carry.
        Bundle registrars = new Bundle();
        // Each registrar is listed as meta-data under the "com.google.firebase.components:" key
        // prefix, with ComponentRegistrar as its value, which is the shape the discovery service
        // reads.
        for (String registrar : new String[] {"com.google.firebase.messaging.FirebaseMessagingRegistrar", "com.google.firebase.installations.FirebaseInstallationsRegistrar"}) {
            registrars.putString("com.google.firebase.components:" + registrar, "com.google.firebase.components.ComponentRegistrar");
        }
        ServiceInfo discovery = new ServiceInfo();
        discovery.packageName = context.getPackageName();
        discovery.name = "com.google.firebase.components.ComponentDiscoveryService";
        discovery.metaData = registrars;
        // Registers the service with the shadow package manager before initializeApp, because the
        // registrars are discovered while the app is being created.
        shadowOf(context.getPackageManager()).addOrUpdateService(discovery);
        FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setProjectId("p").setGcmSenderId("1").setApiKey("k").build());
        // Auto-init starts out enabled, so the later check shows that the task really changed it.
        assertTrue(FirebaseMessaging.getInstance().isAutoInitEnabled());

        // The task answers a one-entry map with the new flag, and the change must also be visible
        // on FirebaseMessaging itself.
        assertEquals(Collections.singletonMap("isAutoInitEnabled", false), autoInit(Collections.singletonMap("enabled", false)).getResult());
        assertEquals(false, FirebaseMessaging.getInstance().isAutoInitEnabled());

        // With no "enabled" entry the task fails with a NullPointerException, which is expected in
        // the completion rather than thrown out of run().
        assertTrue(autoInit(Collections.emptyMap()).getException() instanceof NullPointerException);
    }
}
