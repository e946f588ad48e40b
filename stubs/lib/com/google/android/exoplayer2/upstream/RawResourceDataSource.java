// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) in the older API this app calls, which no
// registry here serves; written from this app's callers. It plays nothing.
// A data source for an app raw resource named by a rawresource:///<id> URI; open reads nothing.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;

public final class RawResourceDataSource implements DataSource {

    public RawResourceDataSource(Context context) {}

    public static Uri buildRawResourceUri(int rawResourceId) {
        return Uri.parse("rawresource:///" + rawResourceId);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // Opens nothing, unlike ExoPlayer, which opens the raw resource and returns its remaining
        // length.
        return -1;
    }
}
