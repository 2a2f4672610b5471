package inject;

import android.content.Context;

// Holds the application context that factories read when they build their instances.
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
