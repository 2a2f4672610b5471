/*
 * Runnable that performs one of three deferred jobs picked by kind, using target, payload and flag
 * as its arguments. Kind 2 hands the callback and flag to an EncodingPolicy. Kind 1 swaps the
 * focus controller's pending FocusRequest for one keyed by a fresh request id, or fails the
 * callback when the camera is inactive. Kind 0 sets or clears the notification delegate, then
 * completes the TaskCompleter.
 */
package webview.pigeon;

import camera.EncodingPolicy;
import capture.FocusController;
import camera.FocusRequest;
import codec2.PrefsProvider;
import completion.TaskCompleter;
import futures.ResultCallback;
import tasks.TaskFailure;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final boolean flag;

    public DispatchTask(int kind, Object target, Object payload, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
    }
    /**
     * Shortcut for kind 2, typed so that the casts in run succeed.
     */
    public DispatchTask(EncodingPolicy target, ResultCallback payload, boolean flag) {
        this.kind = 2;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public void run() {
        FocusController focusController;
        TaskCompleter taskCompleter;
        FocusRequest focusRequest;
        ResultCallback resultCallback;
        Context context;
        boolean value;
        switch (this.kind) {
            // Unknown kinds are handled like kind 2.
            default:
            case 2:
                ((EncodingPolicy)this.target).handle((ResultCallback)this.payload, this.flag);
                return;
            case 1:
                focusController = (FocusController)this.target;
                value = this.flag;
                resultCallback = (ResultCallback)this.payload;
                // The old listener is removed before the active check, so even a failed call
                // leaves no stale listener behind.
                focusController.api.removeListener(focusController.request);
                focusController.locked = value;
                if (!focusController.active) {
                    resultCallback.setException(new TaskFailure("Camera is not active.", 0));
                    return;
                }
                long sessionUpdateId = focusController.api.nextRequestId();
                // The request is stored before its listener is added, so the next call removes
                // exactly this one.
                focusController.request = focusRequest = new FocusRequest(focusController, sessionUpdateId, resultCallback);
                focusController.api.addListener(focusRequest);
                return;
            // Kind 0 leaves the switch and runs the notification code below.
            case 0: 
        }
        context = (Context)this.target;
        taskCompleter = (TaskCompleter)this.payload;
        value = false;
        try {
            // Only the app's own process may configure its notification delegate
            if (Binder.getCallingUid() == context.getApplicationInfo().uid) {
                value = true;
            }
            if (value == false) {
                Log.e("FirebaseMessaging", "error configuring notification delegate for package " + context.getPackageName());
                return;
            }
            SharedPreferences.Editor editor = PrefsProvider.getPreferences(context).edit();
            editor.putBoolean("proxy_notification_initialized", true);
            editor.apply();
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            value = this.flag;
            if (value) {
                DelegateHelper.setDelegate(notificationManager);
                return;
            }
            // Clearing happens only when the current delegate is the Google Play services package;
            // any other delegate is left in place.
            if (!"com.google.android.gms".equals(notificationManager.getNotificationDelegate())) return;
            DelegateHelper.clearDelegate(notificationManager);
            return;
        } finally {
            // Runs on every exit from the try, including the early return for a foreign caller.
            taskCompleter.complete(null);
        }
    }
}
