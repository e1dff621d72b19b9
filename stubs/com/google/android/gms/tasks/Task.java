/*
 * Stand-in for the Google Play services task that FirebaseRemoteConfig.fetch returns: the
 * stand-in fetch completes it at once, so a listener runs as soon as it is added.
 */
package com.google.android.gms.tasks;

public class Task<TResult> {

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }
}
