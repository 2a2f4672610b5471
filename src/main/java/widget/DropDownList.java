package widget;

import android.content.Context;
import android.widget.ListView;

// List of a drop-down popup; while a hover update is pending, state changes wait for it.
public class DropDownList extends ListView {
    public Runnable pendingRunnable;

    public DropDownList(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        if (this.pendingRunnable != null) {
            return;
        }
        super.drawableStateChanged();
    }
}
