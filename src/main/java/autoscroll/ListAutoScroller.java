package autoscroll;

import android.view.View;
import android.widget.ListView;

// Scrolls a list on its own while a drag hovers near its edge.
public class ListAutoScroller {
    public final ListView list;
    public final View targetView;
    public final ScrollRamp scroller = new ScrollRamp();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public ListAutoScroller(ListView list) {
        this.list = list;
        this.targetView = list;
    }

    // The list can scroll in the direction the ramp is heading.
    public boolean canScroll() {
        float velocity = this.scroller.targetVelocity;
        int direction = velocity > 0 ? 1 : (velocity < 0 ? -1 : 0);
        return direction != 0 && this.list.canScrollList(direction);
    }
}
