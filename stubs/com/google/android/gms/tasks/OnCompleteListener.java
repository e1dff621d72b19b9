/*
 * Stand-in for the Google Play services task listener that FirebaseRemoteConfig.fetch's task takes.
 */
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
