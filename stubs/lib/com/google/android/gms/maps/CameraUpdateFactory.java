// Stand-in for the Google Maps Android API (com.google.android.gms.maps), which needs Play services and
// is not served here; written from this app's callers. It draws no map.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {}

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
