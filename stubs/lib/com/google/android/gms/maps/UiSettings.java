// Stand-in for the Google Maps Android API (com.google.android.gms.maps), which needs Play services and
// is not served here; written from this app's callers. It draws no map.
// Keeps the settings the app makes.
package com.google.android.gms.maps;

public final class UiSettings {

    /**
     * All settings start false here, unlike the Maps API, where compass, toolbar and gestures
     * start enabled.
     */
    private boolean compassEnabled;
    private boolean indoorLevelPickerEnabled;
    private boolean mapToolbarEnabled;
    private boolean myLocationButtonEnabled;
    private boolean zoomControlsEnabled;
    private boolean allGesturesEnabled;

    UiSettings() {}

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setIndoorLevelPickerEnabled(boolean enabled) {
        indoorLevelPickerEnabled = enabled;
    }

    public boolean isIndoorLevelPickerEnabled() {
        return indoorLevelPickerEnabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public boolean isMapToolbarEnabled() {
        return mapToolbarEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }

    /**
     * Stand-in only (the Maps API has no such getter).
     */
    public boolean isAllGesturesEnabled() {
        return allGesturesEnabled;
    }
}
