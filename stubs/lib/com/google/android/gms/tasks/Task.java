// Stand-in for the Play services Tasks API (com.google.android.gms.tasks), which is not served here;
// written from this app's callers.
// A task that has already succeeded with its result; listeners are called at once.
package com.google.android.gms.tasks;

public class Task<TResult> {

    private final TResult result;

    /**
     * Stand-in only: makes a task that succeeded with the given result.
     */
    public Task(TResult result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return true;
    }

    public TResult getResult() {
        return result;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }
}
