// Stand-in for the Google Maps Android API (com.google.android.gms.maps), which needs Play services and
// is not served here; written from this app's callers. It draws no map.
// Keeps the markers and the camera position it is given; the getters read them back.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    private final UiSettings uiSettings = new UiSettings();
    private final List<MarkerOptions> markers = new ArrayList<>();
    private LatLng cameraTarget;
    private float cameraZoom;

    GoogleMap() {}

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Returns nothing and draws nothing here, unlike the Maps API, whose addMarker returns the
     * Marker it adds.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        cameraZoom = update.zoom;
    }

    /**
     * Stand-in only: the markers added so far, in order.
     */
    public List<MarkerOptions> getMarkers() {
        return markers;
    }

    /**
     * Stand-in only: where the camera was last moved to, or null.
     */
    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    /**
     * Stand-in only: the zoom the camera was last moved to.
     */
    public float getCameraZoom() {
        return cameraZoom;
    }
}
