package recycler;

import android.animation.ValueAnimator;

// Fast-scroll bar visibility: state 0 hidden, 1 showing, 2 shown, 3 hiding.
public class ScrollbarController {
    public int animationState;
    public final ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
}
