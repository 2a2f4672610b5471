package webview.pigeon;

import android.app.NotificationManager;

// Lets Play services post notifications for this app, or takes that back.
final class DelegateHelper {
    private DelegateHelper() {
    }

    static void setDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    static void clearDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }
}
