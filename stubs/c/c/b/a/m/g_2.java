/*
 * No trySetResult or trySetException here.
 */
package c.c.b.a.m;

/** Stand-in for Play services' com.google.android.gms.tasks.TaskCompletionSource. */
public final class g_2<TResult> {

    private final f_2 task = new f_2();

    public f_2 getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.finish(result, null);
    }

    public void setException(Exception e) {
        task.finish(null, e);
    }
}
