// Stand-in for Play services' obfuscated task implementation: lock a, complete c, canceled d, result e, failure f.
package P2;

import android.app.Activity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class p_2 extends Task<Object> {
    public final Object a = new Object();
    public boolean c;
    public boolean d;
    public Object e;
    public Exception f;
    private final List<OnCompleteListener<Object>> listeners = new ArrayList<>();

    @Override
    public boolean isSuccessful() {
        synchronized (a) {
            return c && !d && f == null;
        }
    }

    @Override
    public Object getResult() {
        synchronized (a) {
            if (!c) throw new IllegalStateException("Task is not yet complete");
            if (d) throw new java.util.concurrent.CancellationException("Task is already canceled.");
            if (f != null) throw new RuntimeExecutionException(f);
            return e;
        }
    }

    @Override
    public Exception getException() {
        synchronized (a) {
            return f;
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (a) {
            return c;
        }
    }

    @Override
    public boolean isCanceled() {
        synchronized (a) {
            return d;
        }
    }

    @Override
    public <X extends Throwable> Object getResult(Class<X> type) throws X {
        synchronized (a) {
            if (c && !d && type.isInstance(f)) throw type.cast(f);
            return getResult();
        }
    }

    // Task's success and failure listeners are not used here; like Task's own defaults they are not implemented.
    @Override
    public p_2 addOnSuccessListener(OnSuccessListener<? super Object> listener) {
        throw new UnsupportedOperationException("addOnSuccessListener is not implemented");
    }

    @Override
    public p_2 addOnSuccessListener(Activity activity, OnSuccessListener<? super Object> listener) {
        throw new UnsupportedOperationException("addOnSuccessListener is not implemented");
    }

    @Override
    public p_2 addOnSuccessListener(Executor executor, OnSuccessListener<? super Object> listener) {
        throw new UnsupportedOperationException("addOnSuccessListener is not implemented");
    }

    @Override
    public p_2 addOnFailureListener(OnFailureListener listener) {
        throw new UnsupportedOperationException("addOnFailureListener is not implemented");
    }

    @Override
    public p_2 addOnFailureListener(Activity activity, OnFailureListener listener) {
        throw new UnsupportedOperationException("addOnFailureListener is not implemented");
    }

    @Override
    public p_2 addOnFailureListener(Executor executor, OnFailureListener listener) {
        throw new UnsupportedOperationException("addOnFailureListener is not implemented");
    }

    // Adds a completion listener; it runs at once if the task is already finished.
    public p_2 a(OnCompleteListener<Object> listener) {
        synchronized (a) {
            if (!c) {
                listeners.add(listener);
                return this;
            }
        }
        // The listener runs on the calling thread here, and b runs queued listeners on the
        // completing thread. Play services' task always posts listeners to an executor.
        listener.onComplete(this);
        return this;
    }

    // Finishes the task once; later calls return false.
    public boolean b(Object result, Exception failure, boolean canceled) {
        List<OnCompleteListener<Object>> toRun;
        synchronized (a) {
            if (c) return false;
            c = true;
            e = result;
            f = failure;
            d = canceled;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnCompleteListener<Object> listener : toRun) listener.onComplete(this);
        return true;
    }

    // Continues with continuation once this task is done; its value or exception finishes the new task.
    public p_2 e(Continuation<Object, Object> continuation) {
        p_2 next = new p_2();
        a(task -> {
            try {
                // A RuntimeExecutionException thrown by then fails next as it is. Play services'
                // continueWith fails the new task with that exception's cause instead.
                next.b(continuation.then(task), null, false);
            } catch (Exception e) {
                next.b(null, e, false);
            }
        });
        return next;
    }
}
