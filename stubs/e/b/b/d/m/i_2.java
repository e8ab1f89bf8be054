package e.b.b.d.m;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

// Stand-in for Play services' Task. The config stand-in works on the calling thread, so a task is
// finished when made: a result, or the exception that failed it. Continuations run at once (the
// executors they are given run on the calling thread); completion listeners run on the main thread.
public class i_2<T> {
    public final T result;
    public final Exception error;

    public i_2(T result, Exception error) {
        this.result = result;
        this.error = error;
    }

    public boolean n() {
        return error == null;
    }

    public <R> i_2<R> h(Executor executor, a<i_2<T>, R> continuation) {
        try {
            return continuation.a(this);
        } catch (Exception e) {
            return new i_2<R>(null, e);
        }
    }

    // Runs the continuation on the result; a failure passes on unchanged.
    public <R> i_2<R> o(a<? super T, R> continuation) {
        if (error != null) {
            return new i_2<R>(null, error);
        }
        try {
            return continuation.a(result);
        } catch (Exception e) {
            return new i_2<R>(null, e);
        }
    }

    public <R> i_2<R> p(Executor executor, a<? super T, R> continuation) {
        return o(continuation);
    }

    public i_2<T> b(Activity activity, final d_2<T> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(i_2.this);
            }
        });
        return this;
    }
}
