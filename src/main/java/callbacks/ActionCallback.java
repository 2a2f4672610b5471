package callbacks;

import android.view.View;

// An accessibility action on a view: dismisses it and says whether it could.
public interface ActionCallback {
    boolean dismissView(View view);
}
