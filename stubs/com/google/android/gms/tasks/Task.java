// Stand-in for Google Play services' Task: a result that its listeners hear of once set finishes it.
package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean done;
    private T result;
    private Exception failure;

    public boolean isSuccessful() { return done && failure == null; }
    public T getResult() { return result; }
    public Exception getException() { return failure; }
    /**
     * Listeners run on the caller's thread and the activity is ignored; Play services posts them
     * to the main thread.
     */
    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) { return whenDone(() -> listener.onComplete(this)); }
    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) { return whenDone(() -> { if (isSuccessful()) listener.onSuccess(result); }); }

    public Task<T> set(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
        done = true;
        waiting.forEach(Runnable::run);
        waiting.clear();
        return this;
    }

    private Task<T> whenDone(Runnable listener) {
        if (done) listener.run();
        else waiting.add(listener);
        return this;
    }
}
