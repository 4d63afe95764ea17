// Stand-in for ExoPlayer's Player interface: the playback state the app reads and controls.
package com.google.android.exoplayer2;

public interface Player {
    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    /** True while media is prepared, playWhenReady is set and the player is not released. */
    boolean isPlaying();

    void release();

    MediaItem getCurrentMediaItem();
}
