// Stand-in for the Play services Tasks API (com.google.android.gms.tasks), which is not served here;
// written from this app's callers.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
