package c.c.b.a.m;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play services' com.google.android.gms.tasks.Task: completed by its TaskCompletionSource (g_2);
 * listeners run on the main thread once it is complete, as Play services' tasks do.
 * c(Class) = getResult(Class) (throws the failure when it is of that class). Not generic: the present code
 * uses it raw, and a raw type would lose the generic throws clause of c(Class).
 */
public class f_2 {

    private boolean complete;
    private Object result;
    private Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    synchronized void finish(Object result, Exception exception) {
        if (complete) throw new IllegalStateException("Task is already complete");
        this.complete = true;
        this.result = result;
        this.exception = exception;
        for (Runnable r : waiting) new Handler(Looper.getMainLooper()).post(r);
        waiting.clear();
    }

    private synchronized f_2 when(Runnable r) {
        if (complete) new Handler(Looper.getMainLooper()).post(r);
        else waiting.add(r);
        return this;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Object getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    /** getResult(Class) */
    public synchronized <X extends Throwable> Object c(Class<X> exceptionType) throws X {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (exceptionType.isInstance(exception)) throw exceptionType.cast(exception);
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    public f_2 addOnSuccessListener(e_2 listener) {
        return when(() -> {
            if (isSuccessful()) listener.a(result);
        });
    }

    public f_2 addOnSuccessListener(Activity activity, e_2 listener) {
        return addOnSuccessListener(listener);
    }

    public f_2 addOnFailureListener(d_2 listener) {
        return when(() -> {
            if (exception != null) listener.b(exception);
        });
    }

    public f_2 addOnFailureListener(Activity activity, d_2 listener) {
        return addOnFailureListener(listener);
    }

    public f_2 addOnCompleteListener(c_2 listener) {
        return when(() -> listener.a(this));
    }

    public f_2 addOnCompleteListener(Activity activity, c_2 listener) {
        return addOnCompleteListener(listener);
    }
}
