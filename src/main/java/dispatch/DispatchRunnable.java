/*
 * Runs one batch of queued change animations for a StandardItemAnimator. Each entry animates its
 * old and new item views, and then the batch list is emptied and removed from the animator's list
 * of pending batches.
 */
package dispatch;

import android.view.View;
import android.view.ViewPropertyAnimator;

import recycler.ChangeEntry;
import recycler.StandardItemAnimator;

import java.util.ArrayList;

// Kind 8 runs a batch of queued change animations of an item animator: the old view slides to
// the new place and fades out while the new view slides in and fades in.
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final boolean flag;

    public DispatchRunnable(int kind, Object target, Object argument, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.flag = flag;
    }

    @Override
    public void run() {
        // target must be the animator and argument one of the ArrayLists it keeps in changesList,
        // or these casts fail.
        StandardItemAnimator animator = (StandardItemAnimator) target;
        ArrayList changes = (ArrayList) argument;
        for (Object entry : changes) {
            animateChange(animator, (ChangeEntry) entry);
        }
        // The batch is dropped from changesList only after the animation of every entry has been
        // started.
        changes.clear();
        animator.changesList.remove(changes);
    }

    private static void animateChange(StandardItemAnimator animator, ChangeEntry change) {
        View oldView = change.oldHolder == null ? null : change.oldHolder.itemView;
        View newView = change.newHolder != null ? change.newHolder.itemView : null;
        if (oldView != null) {
            // The old view is translated by the to-minus-from offset while it fades to 0. For
            // example, moving from (10, 40) to (10, 100) gives translationX 0 and translationY 60.
            ViewPropertyAnimator oldAnimation = oldView.animate().setDuration(animator.changeDuration);
            oldAnimation.translationX(change.toX - change.fromX);
            oldAnimation.translationY(change.toY - change.fromY);
            // The end action puts the old view back at full opacity and zero translation, so it is
            // not left hidden or shifted.
            oldAnimation.alpha(0).withEndAction(() -> {
                oldView.setAlpha(1);
                oldView.setTranslationX(0);
                oldView.setTranslationY(0);
            }).start();
        }
        if (newView != null) {
            // The new view animates from whatever offset and alpha it currently has to zero
            // translation and full alpha, over the same duration.
            newView.animate().translationX(0).translationY(0).setDuration(animator.changeDuration)
                    .alpha(1).withEndAction(() -> {
                        newView.setAlpha(1);
                        newView.setTranslationX(0);
                        newView.setTranslationY(0);
                    }).start();
        }
    }
}
