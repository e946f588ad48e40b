// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) in the older API this app calls, which no
// registry here serves; written from this app's callers. It plays nothing.
// A source of media data; Factory hands them out (MovieFragment passes it as a lambda).
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

public interface DataSource {

    /**
     * Returns the number of bytes that can be read, or -1 when unknown.
     */
    long open(DataSpec dataSpec) throws IOException;

    interface Factory {

        DataSource createDataSource();
    }
}
