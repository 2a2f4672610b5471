/*
 * When run, it passes each entry of its batch to the animator's animateMove or animateAdd. It then
 * empties the batch and removes that list from the animator's movesList or additionsList. Any kind
 * other than 0 takes the additions path.
 */
package recycler;

import java.util.ArrayList;

// Starts one batch of queued animations: kind 0 runs moves, kind 1 runs additions.
public final class PendingAnimationRunner implements Runnable {
    private final StandardItemAnimator animator;
    private final ArrayList batch;
    private final int kind;

    public PendingAnimationRunner(StandardItemAnimator animator, ArrayList batch, int kind) {
        this.animator = animator;
        this.batch = batch;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 0) {
            // Entries must be MoveEntry objects for kind 0 and ItemHolder objects otherwise, or
            // the cast throws ClassCastException partway through the batch.
            for (Object move : this.batch) {
                this.animator.animateMove((MoveEntry) move);
            }
            this.batch.clear();
            this.animator.movesList.remove(this.batch);
        } else {
            for (Object holder : this.batch) {
                this.animator.animateAdd((ItemHolder) holder);
            }
            this.batch.clear();
            this.animator.additionsList.remove(this.batch);
        }
    }
}
