// Stand-in for FlutterFire messaging's copy of JobIntentService (obfuscated members O, S, c() kept as the callers use them).
package io.flutter.plugins.firebase.messaging;

import android.app.Service;

import java.util.ArrayList;

import jobwork.JobEngine;

/**
 * A service that handles queued intents one at a time off the main thread. O is the job engine
 * (null when work comes only through the compat queue S).
 */
public abstract class JobIntentService extends Service {
    public JobEngine O;
    public final ArrayList S = new ArrayList();

    // Called once the queued work has been drained; with nothing left to do the service stops.
    public void c() {
        synchronized (S) {
            if (S.isEmpty() && O == null) {
                stopSelf();
            }
        }
    }
}
