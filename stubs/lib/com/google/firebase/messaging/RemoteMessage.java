// Stand-in for Firebase (com.google.firebase), which needs Play services and Firebase servers and is
// not served here; written from this app's callers. No network.
// A received push message: its data map.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;

    /**
     * Stand-in only: makes a message carrying the given data map.
     */
    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
