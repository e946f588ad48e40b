// Stand-in for Firebase (com.google.firebase), which needs Play services and Firebase servers and is
// not served here; written from this app's callers. No network.
// The service the app's MessagingService extends; nothing delivers messages or tokens to it here, the
// hooks are for subclasses (and tests) to call.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {}

    public void onNewToken(String token) {}

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
