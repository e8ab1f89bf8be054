package e.b.b.d.c;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import e.b.b.d.m.i_2;

// Stand-in for Play services' Tasks.call and the ads client's failure log.
public class a {
    // Runs the callable now (the executors here run on the calling thread) and returns its task.
    public static <T> i_2<T> c(Executor executor, Callable<T> callable) {
        try {
            return new i_2<T>(callable.call(), null);
        } catch (Exception e) {
            return new i_2<T>(null, e);
        }
    }

    public static void i4(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void R3(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
