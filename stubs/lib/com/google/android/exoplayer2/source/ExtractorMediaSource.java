// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) in the older API this app calls, which no
// registry here serves; written from this app's callers. It plays nothing.
// A media source for one URI; nothing is read from it.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

public final class ExtractorMediaSource implements MediaSource {

    private ExtractorMediaSource() {}

    public static final class Factory {

        public Factory(DataSource.Factory dataSourceFactory) {}

        /**
         * The URI is dropped here, unlike ExoPlayer, whose source keeps it and reads media from
         * it.
         */
        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource();
        }
    }
}
