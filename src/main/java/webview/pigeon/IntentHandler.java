package webview.pigeon;

import android.content.Intent;

// One handler for delivered intents: handle(intent) is the binder-side name for handleIntent(intent).
public interface IntentHandler {
    void handleIntent(Intent intent);

    default void handle(Intent intent) {
        handleIntent(intent);
    }
}
