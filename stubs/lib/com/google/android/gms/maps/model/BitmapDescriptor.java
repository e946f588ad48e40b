// Stand-in for the Google Maps Android API (com.google.android.gms.maps), which needs Play services and
// is not served here; written from this app's callers. It draws no map.
// A marker icon: the bitmap it was made from.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Stand-in only: the bitmap given to BitmapDescriptorFactory.fromBitmap.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
