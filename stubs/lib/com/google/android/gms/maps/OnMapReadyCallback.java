// Stand-in for the Google Maps Android API (com.google.android.gms.maps), which needs Play services and
// is not served here; written from this app's callers. It draws no map.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
