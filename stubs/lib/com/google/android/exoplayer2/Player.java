// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) in the older API this app calls, which no
// registry here serves; written from this app's callers. It plays nothing.
// The player calls and constants MovieFragment uses.
package com.google.android.exoplayer2;

public interface Player {

    int STATE_IDLE = 1;
    int STATE_READY = 3;

    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ALL = 2;

    int getPlaybackState();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    void setRepeatMode(int repeatMode);

    int getRepeatMode();

    void stop();

    void release();
}
