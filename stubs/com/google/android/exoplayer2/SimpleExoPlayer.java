// Stand-in for ExoPlayer's SimpleExoPlayer: keeps the media item and play/pause state it is given
// and renders nothing.
package com.google.android.exoplayer2;

import android.content.Context;

public class SimpleExoPlayer implements Player {

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(context);
        }
    }

    private MediaItem mediaItem;
    private boolean playWhenReady;
    private boolean prepared;
    private boolean released;

    private SimpleExoPlayer(Context context) {
    }

    public void setMediaItem(MediaItem mediaItem) {
        if (!released) {
            this.mediaItem = mediaItem;
        }
    }

    public void prepare() {
        if (!released) {
            // Ready at once, unlike ExoPlayer, which buffers first, so isPlaying turns true as
            // soon as play is set.
            prepared = true;
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (!released) {
            this.playWhenReady = playWhenReady;
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public boolean isPlaying() {
        return prepared && playWhenReady && mediaItem != null && !released;
    }

    @Override
    public void release() {
        released = true;
        prepared = false;
    }

    @Override
    public MediaItem getCurrentMediaItem() {
        return mediaItem;
    }
}
