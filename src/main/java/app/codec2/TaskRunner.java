/*
 * Runs one of many small actions, chosen by kind, against target, which each case casts to the
 * type it needs. Most cases act once. Kind 1 reposts itself on every animation frame until its
 * scroller stops. Kind 19 drains queued job work and then posts a kind-18 runner that wraps this
 * one. Kind 3 drains a SerialExecutor queue through drainQueue. Both fields are final, so one
 * instance always performs the same action on the same object.
 */
package app.codec2;

import android.animation.ValueAnimator;
import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;
import io.flutter.plugins.firebase.messaging.JobIntentService;

import api.ApiClient;
import apiclient.ClientConnection;
import apiclient.ConnectionCallbackTask;
import appbar.ToolbarBar;
import appbar.WindowCallbackWrapper;
import async.CancellableFuture;
import autoscroll.ListAutoScroller;
import autoscroll.ScrollRamp;
import bottomsheet.SettlingTracker;
import callbacks.CallbackRunnable;
import connection.ConnectionStatus;
import dispatch.DispatchRunnable;
import dispatch.ReferencePair;
import dragging.DragHelper;
import executors.HandlerCallback;
import executors.SerialExecutor;
import executors.WorkerState;
import futures.HandlerFuture;
import jobwork.JobEngine;
import jobwork.WorkItem;
import jobwork.WrappedWorkItem;
import menu.PanelMenu;
import processing.WorkProcessor;
import recycler.ChangeEntry;
import recycler.ItemHolder;
import recycler.MoveEntry;
import recycler.PendingAnimationRunner;
import recycler.RemoveAnimationListener;
import recycler.ScrollbarController;
import recycler.StandardItemAnimator;
import results.SignOutTask;
import rpc.PendingCall;
import wakelock.WakeLockHolder;
import widget.DropDownList;

import java.io.IOException;
import androidx.customview.widget.ViewDragHelper;
import androidx.lifecycle.LiveDataFields;
import androidx.recyclerview.widget.RecyclerViewFields;
import com.google.android.material.bottomsheet.BottomSheetFields;
import com.google.android.material.textfield.TextInputFields;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run. Any value without its own case falls to the default branch, which
     * treats target as a TextInputLayout.
     */
    public final int kind;
    /**
     * Its runtime type must match what the chosen kind casts to, or run throws ClassCastException.
     */
    public final Object target;

    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Takes work from the job engine first, then from the compat queue, until both are empty.
    private final void dispatchJobWork() {
        JobIntentService service;
        // Each pass handles at most one work item and completes it before trying the next one.
        while (true) {
            service = ((WorkProcessor) target).service;
            JobEngine engine = service.O;
            WorkItem item = null;
            if (engine != null) {
                JobWorkItem jobWork = null;
                // params is read and dequeued under the engine lock. A null params means no job
                // work on this pass.
                synchronized (engine.lock) {
                    JobParameters params = engine.params;
                    if (params != null) {
                        try {
                            jobWork = params.dequeueWork();
                        }
                        catch (SecurityException e) {
                            Log.e("JobServiceEngineImpl", "Failed to run mParams.dequeueWork()!", e
                            );
                        }
                    }
                }
                if (jobWork != null) {
                    // The service's class loader is set before the intent's extras are read
                    // downstream.
                    jobWork.getIntent().setExtrasClassLoader(
                            engine.service.getClassLoader());
                    item = new WrappedWorkItem(engine, jobWork);
                }
            }
            if (item == null) {
                // Fallback source: oldest entry first, removed under the list's own lock.
                synchronized (service.S) {
                    if (service.S.size() > 0) {
                        item = (WorkItem) service.S.remove(0);
                    }
                }
            }
            if (item == null) {
                // With both sources empty the loop ends, and a kind-18 runner wrapping this one is
                // posted to the processor's handler.
                break;
            }


            service = ((WorkProcessor) target).service;
            Intent intent = item.getIntent();
            FlutterFirebaseMessagingBackgroundService.W.getClass();

            // The do-while(false) lets each early break skip ahead to item.complete(), so every
            // item is completed whether it was dispatched, queued or dropped.
            do {
                SharedPreferences prefs =
                        ContextHolder.applicationContext.getSharedPreferences("io.flutter.firebase.messaging.callback", Context.MODE_PRIVATE);
                // A missing or zero stored handle only logs a warning, and the message is not
                // delivered.
                if (prefs.getLong("callback_handle", 0L) == 0L) {
                    Log.w(
                            "FLTFireMsgService",
                            "A background message could not be handled in Dart as no onBackgroundMessage handler has been registered."
                    );
                    break;
                }
                List<Intent> messageIntents =
                        FlutterFirebaseMessagingBackgroundService.V;

                synchronized (messageIntents) {
                    // While P is false, the intent is added to V under V's lock instead of being
                    // run now.
                    if (!((AtomicBoolean)
                            FlutterFirebaseMessagingBackgroundService.W.P)
                            .get()) {
                        Log.i("FLTFireMsgService",
                                "Service has not yet started, messages will be queued.");
                        messageIntents.add(intent);
                        break;
                    }
                }
                // The posted CallbackRunnable gets this single-count latch, and this worker thread
                // blocks on it until the count reaches zero.
                CountDownLatch latch = new CountDownLatch(1);
                new Handler(service.getMainLooper())
                        .post(new CallbackRunnable(intent, latch, 2));
                try {
                    latch.await();
                }
                catch (InterruptedException e) {
                    // An interrupt ends the wait early; the item is still completed afterward.
                    Log.i("FLTFireMsgService",
                            "Exception waiting to execute Dart callback", e
                    );
                }
            } while (false);


            item.complete();
        }
        ((WorkProcessor) target).handler.post(new TaskRunner(this, 18));
    }

    /**
     * Runs queued tasks one by one until the queue is empty. Only the first pass claims the
     * executor: if its state is already RUNNING, another drainer owns it and this call returns at
     * once. Otherwise runCount is incremented and the state set to RUNNING. Each later poll
     * happens under the queue lock, and an empty poll sets IDLE before returning. Tasks run
     * outside the lock, so they can enqueue more work.
     */
    public void drainQueue() {
        boolean hasSetRunning = false;
        boolean interrupted = false;
        try {
            while (true) {
                Runnable task;
                synchronized (((SerialExecutor) this.target).queue) {
                    if (!hasSetRunning) {
                        if (((SerialExecutor) this.target).state == WorkerState.RUNNING) {
                            return;
                        }
                        ((SerialExecutor) this.target).runCount++;
                        ((SerialExecutor) this.target).state = WorkerState.RUNNING;
                        hasSetRunning = true;
                    }
                    if ((task = (Runnable) ((SerialExecutor) this.target).queue.poll()) == null) {
                        ((SerialExecutor) this.target).state = WorkerState.IDLE;
                        return;
                    }
                }
                // Clears the interrupt flag so each task starts uninterrupted, and remembers
                // whether any interrupt was seen.
                interrupted |= Thread.interrupted();
                try {
                    task.run();
                }
                catch (RuntimeException e) {
                    // A RuntimeException is logged and draining continues; an Error propagates to
                    // the caller.
                    CaptureSessionLogger.error("SequentialExecutor",
                            "Exception while executing runnable " + task, e);
                }
            }
        }
        finally {
            if (interrupted) {
                // Restores the interrupt flag that was cleared during draining, once all tasks are
                // done.
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 24:
                ((Toolbar) target).showOverflowMenu();
                break;
            case 23:
                DropDownList listAdapter = (DropDownList) this.target;
                listAdapter.pendingRunnable = null;
                listAdapter.drawableStateChanged();
                break;
            case 22:
                ConnectionCallbackTask callback = (ConnectionCallbackTask) this.target;
                callback.listener.onConnectionFailed(new ConnectionStatus(ConnectionResult.SIGN_IN_REQUIRED));
                break;
            case 21:
                SignOutTask signOutTask = (SignOutTask) this.target;
                ClientConnection googleApiClient = (ClientConnection) signOutTask.connection;
                ApiClient client = googleApiClient.client;
                // The reason text is built from the client's runtime class name.
                client.disconnect(client.getClass().getName() + " disconnecting " +
                        "because it was signed out.");
                break;
            case 20:
                ClientConnection connection = (ClientConnection) this.target;
                connection.reconnect();
                break;
            case 19:
                dispatchJobWork();
                break;
            case 18:
                ((WorkProcessor) ((TaskRunner) this.target).target).service.c();
                break;
            case 17:
                WindowCallbackWrapper window = ((ToolbarBar) this.target).windowCallback;
                Menu menu = ((ToolbarBar) this.target).getPanelMenu();
                // panelMenu is null when the menu is not a PanelMenu. Item-change dispatch is then
                // not paused.
                PanelMenu panelMenu =
                        menu instanceof PanelMenu ? (PanelMenu) menu : null;
                if (panelMenu != null) {
                    // Pausing dispatch lets the clear-and-rebuild below reach observers as one
                    // change.
                    panelMenu.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    // If either callback refuses the panel, the menu is cleared again so no partly
                    // built menu is left.
                    if (!window.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu) ||
                            !window.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                        menu.clear();
                    }
                }
                finally {
                    if (panelMenu != null) {
                        // Runs even if a callback throws, so dispatch is never left paused.
                        panelMenu.startDispatchingItemsChanged();
                    }
                }
                break;
            case 16:
                IOException error = new IOException("TIMEOUT");
                // The warning is logged only when fail reports that it completed the call with
                // this error.
                if (((PendingCall) this.target).fail(error)) {
                    Log.w("Rpc", "No response");
                }
                break;
            case 15:
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) this.target;
                layoutManager.invalidateSpanAssignments();
                break;
            case 14:
                RecyclerView recyclerView = ((RecyclerView) (this.target));
                if (recyclerView.getItemAnimator() != null) {
                    StandardItemAnimator animator = (StandardItemAnimator) recyclerView.getItemAnimator();
                    ArrayList<ItemHolder> pendingRemovals = animator.pendingRemovals;
                    boolean removalsPending = !pendingRemovals.isEmpty();
                    ArrayList<MoveEntry> pendingMoves = animator.pendingMoves;
                    boolean movesPending = !pendingMoves.isEmpty();
                    ArrayList<ChangeEntry> pendingChanges = animator.pendingChanges;
                    boolean changesPending = !pendingChanges.isEmpty();
                    ArrayList<ItemHolder> pendingAdditions = animator.pendingAdditions;
                    boolean additionsPending = !pendingAdditions.isEmpty();
                    // When nothing is pending, no animation runs and only the posted flag below is
                    // reset.
                    if (removalsPending || movesPending || additionsPending || changesPending) {
                        // First, remove stuff
                        for (ItemHolder holder : pendingRemovals) {
                            View view = holder.itemView;
                            ViewPropertyAnimator animation = view.animate();
                            // The holder is tracked in removeAnimations before its fade-out to
                            // alpha 0 starts.
                            animator.removeAnimations.add(holder);
                            animation.setDuration(animator.removeDuration).alpha(0).setListener(new RemoveAnimationListener(animator,
                                    holder, animation, view)).start();
                        }
                        pendingRemovals.clear();
                        // Next, move stuff
                        if (movesPending) {
                            // The pending moves are copied into their own batch, kept in
                            // movesList, so the pending list can be cleared and refilled while
                            // this batch runs.
                            final ArrayList<MoveEntry> moves = new ArrayList<>();
                            moves.addAll(pendingMoves);
                            animator.movesList.add(moves);
                            pendingMoves.clear();
                            Runnable mover = new PendingAnimationRunner(animator, moves, 0);
                            // Moves wait for the removals to finish, timed from the first moved
                            // item's view.
                            if (removalsPending) {
                                View view = moves.get(0).holder.itemView;
                                view.postOnAnimationDelayed(mover, animator.removeDuration);
                            }
                            else {
                                mover.run();
                            }
                        }
                        // Next, change stuff, to run in parallel with move animations
                        if (changesPending) {
                            final ArrayList<ChangeEntry> changes = new ArrayList<>();
                            changes.addAll(pendingChanges);
                            animator.changesList.add(changes);
                            pendingChanges.clear();
                            // Same batching as moves, and likewise delayed by removeDuration only
                            // when removals run.
                            Runnable changer = new DispatchRunnable(8, animator, changes, false);
                            if (removalsPending) {
                                View view = changes.get(0).oldHolder.itemView;
                                view.postOnAnimationDelayed(changer, animator.removeDuration);
                            }
                            else {
                                changer.run();
                            }
                        }
                        // Next, add stuff
                        if (additionsPending) {
                            final ArrayList<ItemHolder> additions = new ArrayList<>();
                            additions.addAll(pendingAdditions);
                            animator.additionsList.add(additions);
                            pendingAdditions.clear();
                            Runnable adder = new PendingAnimationRunner(animator, additions, 1);
                            // Additions start last, once every earlier phase that actually has
                            // work has finished.
                            if (removalsPending || movesPending || changesPending) {
                                long startDelay = removalsPending ? animator.removeDuration : 0;
                                long moveDelay = movesPending ? animator.moveDuration : 0;
                                long changeDelay = changesPending ? animator.changeDuration : 0;
                                // Moves and changes run in parallel, so only the longer of them
                                // counts; with remove 120, move 250 and no changes, the additions
                                // start after 120 + max(250, 0) = 370 ms.
                                long totalDelay = startDelay + Math.max(moveDelay, changeDelay);
                                View view = additions.get(0).itemView;
                                view.postOnAnimationDelayed(adder, totalDelay);
                            }
                            else {
                                adder.run();
                            }
                        }
                    }
                }
                // Reset on every path, including when the RecyclerView has no item animator.
                RecyclerViewFields.setPostedAnimatorRunner(recyclerView, false);
                break;
            case 13:
                ScrollbarController scrollbar = (ScrollbarController) this.target;
                switch (scrollbar.animationState) {
                    // State 2: animates from the current value down to 0 over 500 ms and sets
                    // state 3.
                    case 2:
                        scrollbar.animationState = 3;
                        ValueAnimator hideAnimator = scrollbar.showHideAnimator;
                        hideAnimator.setFloatValues((float) hideAnimator.getAnimatedValue(), 0.0F);
                        hideAnimator.setDuration(500);
                        hideAnimator.start();
                        break;
                    // State 1 first cancels the running animator, then starts the same 500 ms fade
                    // to 0. Any other state does nothing.
                    case 1:
                        ((ScrollbarController) this.target).showHideAnimator.cancel();
                        scrollbar = ((ScrollbarController) this.target);
                        scrollbar.animationState = 3;
                        hideAnimator = scrollbar.showHideAnimator;
                        hideAnimator.setFloatValues((float) hideAnimator.getAnimatedValue(), 0.0F);
                        hideAnimator.setDuration(500);
                        hideAnimator.start();
                        break;
                }
                break;
            case 12:
                Object newValue;
                // The pending value is taken and cleared under the LiveData lock, then set outside
                // it.
                synchronized (LiveDataFields.lock((LiveData) this.target)) {
                    newValue = LiveDataFields.pending((LiveData) this.target);
                    LiveDataFields.clearPending((LiveData) this.target);
                }
                LiveDataFields.setValue((LiveData) this.target, newValue);
                break;
            case 11:
                androidx.fragment.app.T_2 fragmentManager = (androidx.fragment.app.T_2) this.target;
                fragmentManager.z(true);
                break;
            case 10:
                androidx.fragment.app.w_2 fragment = (androidx.fragment.app.w_2) this.target;
                if (fragment.w0 != null) {
                    fragment.f().getClass();
                }
                break;
            case 9:
                DialogFragment dialogFragment = (DialogFragment) this.target;
                dialogFragment.onDismiss(dialogFragment.getDialog());
                break;
            case 8:
                SettlingTracker stateSettlingTask = (SettlingTracker) this.target;
                // Cleared first so the task can be posted again.
                stateSettlingTask.posted = false;
                BottomSheetBehavior bottomSheetBehavior = ((BottomSheetBehavior) stateSettlingTask.behavior);
                ViewDragHelper viewDragHelper = BottomSheetFields.dragHelper(bottomSheetBehavior);
                // While the drag helper is still settling, settling is continued toward the same
                // target state.
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    stateSettlingTask.continueSettlingTo(stateSettlingTask.targetState);
                    break;
                }
                // Once settling is over, the target state is applied only if the behavior still
                // reports STATE_SETTLING.
                if (BottomSheetFields.state(bottomSheetBehavior) == BottomSheetBehavior.STATE_SETTLING) {
                    BottomSheetFields.setStateInternal(bottomSheetBehavior, stateSettlingTask.targetState);
                }
                break;
            case 7:
                WakeLockHolder wakeLock = (WakeLockHolder) this.target;

                synchronized (((WakeLockHolder) this.target).lock) {
                    // Nothing happens if the lock is no longer held at timeout.
                    if (!wakeLock.isHeld()) {
                        break;
                    }

                    Log.e("WakeLock", wakeLock.tag + " ** IS FORCE-RELEASED ON TIMEOUT **");
                    wakeLock.forceRelease();
                    if (!wakeLock.isHeld()) {
                        break;
                    }

                    // If forceRelease left it held, refCount is set to 1 so the final releaseLock
                    // drops the last reference.
                    wakeLock.refCount = 1;
                    wakeLock.releaseLock();
                }
                break;
            case 6:
                ((DragHelper) this.target).setDragState(DragHelper.STATE_IDLE);
                break;
            case 5:
                ReferencePair pair = (ReferencePair) this.target;
                pair.second = null;
                pair.first = null;
                break;
            case 4:
                CancellableFuture safePendingParcelable = (CancellableFuture) this.target;


                safePendingParcelable.cancel(true);
                break;
            case 3:
                try {
                    drainQueue();
                }
                catch (Error e) {
                    // Resets a RUNNING state left by the Error, so later drains are not turned
                    // away by the RUNNING check; the Error is then rethrown.
                    synchronized (((SerialExecutor) this.target).queue) {
                        ((SerialExecutor) this.target).state = WorkerState.IDLE;
                    }
                    throw e;
                }
                break;
            case 2:
                HandlerFuture future = (HandlerFuture) this.target;
                // getAndSet(null) claims the runnable atomically, so only the caller that sees a
                // non-null value removes the callbacks.
                if (((HandlerCallback) future.scheduledTask).runnableRef.getAndSet(null) != null) {
                    ((Handler) future.handler).removeCallbacks((HandlerCallback) future.scheduledTask);
                }
                break;
            case 1:
                ListAutoScroller autoScroller = ((ListAutoScroller) this.target);
                // When animating is false, the runner does nothing and is not reposted, which ends
                // the loop.
                if (autoScroller.animating) {
                    boolean needsReset = autoScroller.needsReset;
                    ScrollRamp ramp = autoScroller.scroller;
                    // A reset restarts the ramp at the current time, with stopTime set to -1 (no
                    // stop yet) and stopValue set to 0.5.
                    if (needsReset) {
                        autoScroller.needsReset = false;
                        long nowMs = AnimationUtils.currentAnimationTimeMillis();

                        ramp.startTime = nowMs;
                        ramp.stopTime = -1;
                        ramp.lastTime = ramp.startTime;
                        ramp.stopValue = 0.5f;
                    }

                    // Scrolling stops once a stop time is set and its ramp-down has elapsed, or
                    // when the list cannot scroll.
                    if ( ( ramp.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownDuration ) || !autoScroller.canScroll() ) {
                        autoScroller.animating = false;
                    }
                    else {
                        View targetView = autoScroller.targetView;
                        // A single ACTION_CANCEL event is sent to the target view before the first
                        // scroll step after needsCancel is set.
                        if (autoScroller.needsCancel) {
                            autoScroller.needsCancel = false;
                            long when = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(when,
                                    when, MotionEvent.ACTION_CANCEL, 0, 0, 0
                            );
                            targetView.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        // A lastTime of 0 means the ramp was never started, so no time delta can
                        // be measured.
                        if (ramp.lastTime == 0) {
                            throw new RuntimeException(
                                    "Cannot compute scroll delta before calling start()");
                        }
                        long time = AnimationUtils.currentAnimationTimeMillis();

                        float factor = ramp.valueAt(time);

                        long timeDelta = time - ramp.lastTime;
                        ramp.lastTime = time;
                        // 4f - 4f² is 0 at f = 0 and f = 1 and peaks at 1 when f = 0.5. For
                        // example, a 16 ms tick at factor 0.5 with targetVelocity 2 scrolls
                        // (int)(16 * 1 * 2) = 32.
                        float relativeVelocityPerTick = factor * 4 + -4 * factor * factor;
                        int deltaY = (int) (timeDelta * relativeVelocityPerTick * ramp.targetVelocity);

                        autoScroller.list.scrollListBy(deltaY);

                        // Posts this same runner for the next animation frame, so scrolling
                        // repeats until animating is cleared.
                        targetView.postOnAnimation(this);

                    }
                }
                break;
            case 0:
                AutoZoomController autoZoom = (AutoZoomController) this.target;
                synchronized (autoZoom.lock) {
                    // Zoom is reset to 1 only when all of these hold together, checked under the
                    // controller's lock.
                    if (autoZoom.state == 2 && !autoZoom.disabled.get()
                            && autoZoom.zoomFuture != null
                            && !autoZoom.zoomFuture.isCancelled()
                            && autoZoom.zoomRatio > 1.0F
                            && autoZoom.measure() >= autoZoom.config.threshold
                    ) {
                        AutoZoomController.logger.debug("Reset zoom = 1");
                        autoZoom.setZoom(
                                1.0F,
                                ScannerEvent.SCANNER_AUTO_ZOOM_AUTO_RESET,
                                null
                        );
                    }
                }
                break;
            default:
                // Reached by any kind without a case of its own. jumpDrawablesToCurrentState ends
                // the icon's state-change animation at once.
                View iconView = TextInputFields.endIconView((TextInputLayout) this.target);
                iconView.performClick();
                iconView.jumpDrawablesToCurrentState();
                break;
        }
    }
}
