// Stand-in for the Google Maps Android API (com.google.android.gms.maps), which needs Play services and
// is not served here; written from this app's callers. It draws no map.
// A camera move: the target and zoom the camera is to go to.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
