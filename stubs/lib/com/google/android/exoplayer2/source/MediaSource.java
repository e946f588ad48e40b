// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) in the older API this app calls, which no
// registry here serves; written from this app's callers. It plays nothing.
// What the player prepares.
package com.google.android.exoplayer2.source;

/**
 * Empty here, unlike ExoPlayer's MediaSource, which declares the methods for preparing and
 * creating periods.
 */
public interface MediaSource {
}
