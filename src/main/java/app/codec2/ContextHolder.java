package app.codec2;

import android.content.Context;

// The application context kept for background work (the messaging callback preferences are read
// through it); set once by the plug-in when it is attached.
public final class ContextHolder {
    public static volatile Context applicationContext;

    private ContextHolder() {
    }
}
