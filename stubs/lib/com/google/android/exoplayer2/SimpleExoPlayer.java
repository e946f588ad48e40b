// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) in the older API this app calls, which no
// registry here serves; written from this app's callers. It plays nothing.
// Keeps the state it is given and reports it back: prepare moves it to STATE_READY (there is
// nothing to load), stop and release back to STATE_IDLE.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public class SimpleExoPlayer implements Player {

    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private int repeatMode = REPEAT_MODE_OFF;
    private boolean released;

    SimpleExoPlayer() {}

    public void prepare(MediaSource mediaSource) {
        // Ready at once in this stub, unlike ExoPlayer, which first enters STATE_BUFFERING and
        // reaches STATE_READY only after loading.
        playbackState = STATE_READY;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void stop() {
        playbackState = STATE_IDLE;
    }

    @Override
    public void release() {
        released = true;
        playbackState = STATE_IDLE;
    }

    /**
     * Stand-in only (ExoPlayer has no such getter): whether release was called.
     */
    public boolean isReleased() {
        return released;
    }
}
