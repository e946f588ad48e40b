// Stand-in for Firebase (com.google.firebase), which needs Play services and Firebase servers and is
// not served here; written from this app's callers. No network.
// The token is a random UUID made once on this device and kept in the application's
// SharedPreferences.
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final String PREFERENCES = "firebase_instance_id";
    private static final String KEY_TOKEN = "token";

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {}

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * getInstance() takes no context (Firebase finds its application itself), so the preferences
     * are those of the running application.
     */
    public synchronized Task<InstanceIdResult> getInstanceId() {
        SharedPreferences preferences = ActivityThread.currentApplication().getSharedPreferences(PREFERENCES, 0);
        String token = preferences.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_TOKEN, token).apply();
        }
        final String result = token;
        return new Task<>(() -> result);
    }
}
