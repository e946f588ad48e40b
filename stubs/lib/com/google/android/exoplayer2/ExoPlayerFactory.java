// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) in the older API this app calls, which no
// registry here serves; written from this app's callers. It plays nothing.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {}

    public static SimpleExoPlayer newSimpleInstance(Context context, DefaultTrackSelector trackSelector) {
        // Both arguments are ignored here, unlike ExoPlayer, which uses them to build the player.
        return new SimpleExoPlayer();
    }
}
