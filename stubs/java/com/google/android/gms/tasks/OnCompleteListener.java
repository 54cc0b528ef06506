package com.google.android.gms.tasks;

/**
 * Stand-in for the Google Play services Tasks listener: called once, on the main looper, when the
 * task it was added to completes.
 */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
