/*
 * Keeps the state an item animator works from: pending requests of each kind, lists of batches
 * waiting for a runner, and the holders whose animations are running. animateMove and animateAdd
 * add the holder to its running list before starting a ViewPropertyAnimator and remove it in the
 * end action. A holder is therefore listed exactly while its move or add is in flight. Durations
 * are in milliseconds.
 */
package recycler;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

// Queues item removals, moves, changes and additions and runs them as view animations.
public abstract class StandardItemAnimator extends androidx.recyclerview.widget.RecyclerView.ItemAnimator {
    public long addDuration = 120;
    public long removeDuration = 120;
    public long moveDuration = 250;
    public long changeDuration = 250;

    public final ArrayList<ItemHolder> pendingRemovals = new ArrayList<>();
    public final ArrayList<ItemHolder> pendingAdditions = new ArrayList<>();
    public final ArrayList<MoveEntry> pendingMoves = new ArrayList<>();
    public final ArrayList<ChangeEntry> pendingChanges = new ArrayList<>();

    public final ArrayList<ArrayList<ItemHolder>> additionsList = new ArrayList<>();
    public final ArrayList<ArrayList<MoveEntry>> movesList = new ArrayList<>();
    public final ArrayList<ArrayList<ChangeEntry>> changesList = new ArrayList<>();

    public final ArrayList<ItemHolder> addAnimations = new ArrayList<>();
    public final ArrayList<ItemHolder> moveAnimations = new ArrayList<>();
    public final ArrayList<ItemHolder> removeAnimations = new ArrayList<>();

    // Slides the view from its translated start back to its laid-out place.
    void animateMove(MoveEntry move) {
        final ItemHolder holder = move.holder;
        final View view = holder.itemView;
        int deltaX = move.toX - move.fromX;
        int deltaY = move.toY - move.fromY;
        // Only axes that changed get a target of 0. For example, fromX 10 and toX 40 give deltaX
        // 30, so translationX animates from its current value to 0, while deltaY 0 leaves
        // translationY untouched during the animation.
        ViewPropertyAnimator animation = view.animate();
        if (deltaX != 0) {
            animation.translationX(0);
        }
        if (deltaY != 0) {
            animation.translationY(0);
        }
        this.moveAnimations.add(holder);
        animation.setDuration(this.moveDuration).withEndAction(() -> {
            // Both translations are reset at the end, so an axis that was not animated also
            // finishes at 0.
            view.setTranslationX(0);
            view.setTranslationY(0);
            this.moveAnimations.remove(holder);
        }).start();
    }

    // Fades the added view in.
    void animateAdd(ItemHolder holder) {
        final View view = holder.itemView;
        this.addAnimations.add(holder);
        // The fade runs from whatever alpha the view has when animateAdd is called. Setting alpha
        // to 1 again at the end leaves the view fully opaque.
        view.animate().alpha(1).setDuration(this.addDuration).withEndAction(() -> {
            view.setAlpha(1);
            this.addAnimations.remove(holder);
        }).start();
    }
}
