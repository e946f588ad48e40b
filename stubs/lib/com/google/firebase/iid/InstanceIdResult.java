// Stand-in for Firebase (com.google.firebase), which needs Play services and Firebase servers and is
// not served here; written from this app's callers. No network.
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getToken();
}
