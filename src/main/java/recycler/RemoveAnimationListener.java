/*
 * Set as the listener of a view's removal animation. When that animation ends, it unhooks itself,
 * returns the view to full opacity and takes the holder out of the animator's removeAnimations
 * list.
 */
package recycler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

// Ends a removal fade: restores the view's alpha and drops the holder from the running removals.
public final class RemoveAnimationListener extends AnimatorListenerAdapter {
    private final StandardItemAnimator animator;
    private final ItemHolder holder;
    private final ViewPropertyAnimator animation;
    private final View view;

    public RemoveAnimationListener(StandardItemAnimator animator, ItemHolder holder, ViewPropertyAnimator animation, View view) {
        this.animator = animator;
        this.holder = holder;
        this.animation = animation;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // A view's ViewPropertyAnimator keeps its listener across animations, so clearing it first
        // stops this handler from running again at the end of the view's next animation.
        this.animation.setListener(null);
        this.view.setAlpha(1.0f);
        this.animator.removeAnimations.remove(this.holder);
    }
}
