package codec2;

import android.content.Context;
import android.content.SharedPreferences;

// The Firebase Messaging preferences file, where flags such as proxy_notification_initialized live.
public final class PrefsProvider {
    private PrefsProvider() {
    }

    public static SharedPreferences getPreferences(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            context = appContext;
        }
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
