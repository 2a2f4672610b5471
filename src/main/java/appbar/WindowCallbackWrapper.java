package appbar;

import android.view.Window;

// Forwards window callbacks (panel menu creation and preparation) to the activity's callback.
public class WindowCallbackWrapper extends androidx.appcompat.view.WindowCallbackWrapper {
    public WindowCallbackWrapper(Window.Callback callback) {
        super(callback);
    }
}
