package dragging;

import android.view.View;
import android.view.ViewGroup;
import android.widget.OverScroller;

import app.codec2.TaskRunner;

// Moves a captured child view of a parent while it settles toward a target position.
public class DragHelper {
    public static final int STATE_IDLE = 0;
    public static final int STATE_SETTLING = 2;

    public final ViewGroup parent;
    public final OverScroller scroller;
    public View capturedView;
    public int dragState;
    private final Runnable setIdle = new TaskRunner(this, 6);

    public DragHelper(ViewGroup parent) {
        this.parent = parent;
        this.scroller = new OverScroller(parent.getContext());
    }

    public void setDragState(int state) {
        this.parent.removeCallbacks(this.setIdle);
        if (this.dragState != state) {
            this.dragState = state;
            if (state == STATE_IDLE) {
                this.capturedView = null;
            }
        }
    }

    /**
     * Advances the settle animation by one step and returns whether it is still settling. When the
     * scroller is done, the idle state is posted rather than set at once.
     */
    public boolean continueSettling() {
        if (this.dragState == STATE_SETTLING && this.capturedView != null) {
            boolean keepGoing = this.scroller.computeScrollOffset();
            int x = this.scroller.getCurrX();
            int y = this.scroller.getCurrY();
            int dx = x - this.capturedView.getLeft();
            int dy = y - this.capturedView.getTop();
            if (dx != 0) {
                this.capturedView.offsetLeftAndRight(dx);
            }
            if (dy != 0) {
                this.capturedView.offsetTopAndBottom(dy);
            }
            if (keepGoing && x == this.scroller.getFinalX() && y == this.scroller.getFinalY()) {
                this.scroller.abortAnimation();
                keepGoing = false;
            }
            if (!keepGoing) {
                this.parent.post(this.setIdle);
            }
        }
        return this.dragState == STATE_SETTLING;
    }
}
