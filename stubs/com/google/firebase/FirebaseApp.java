/*
 * Stand-in for Firebase's FirebaseApp (Firebase is not served here): it keeps the application
 * context for the other Firebase stand-ins.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static Context context;

    /** Initialises Firebase with the application context. */
    public static void initializeApp(Context applicationContext) {
        context = applicationContext;
    }

    public static Context getContext() {
        return context;
    }
}
