// Stand-in for the Google Maps Android API (com.google.android.gms.maps), which needs Play services and
// is not served here; written from this app's callers. It draws no map.
// A plain FrameLayout (inflated from layouts) whose lifecycle calls do nothing; getMapAsync hands
// its one GoogleMap to the callback at once.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final GoogleMap googleMap = new GoogleMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        // Called back before getMapAsync returns, unlike the Maps API, which delivers the map
        // later on the main thread.
        callback.onMapReady(googleMap);
    }

    public void onCreate(Bundle savedInstanceState) {}

    public void onStart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onDestroy() {}

    public void onLowMemory() {}
}
