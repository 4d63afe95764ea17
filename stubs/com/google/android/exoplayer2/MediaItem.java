// Stand-in for ExoPlayer's MediaItem: a media location to play.
package com.google.android.exoplayer2;

import android.net.Uri;

public final class MediaItem {

    public static final class PlaybackProperties {
        public final Uri uri;

        private PlaybackProperties(Uri uri) {
            this.uri = uri;
        }
    }

    public final PlaybackProperties playbackProperties;

    private MediaItem(PlaybackProperties playbackProperties) {
        this.playbackProperties = playbackProperties;
    }

    public static MediaItem fromUri(String uri) {
        // Keeps only the URI; the library's item also carries metadata.
        return new MediaItem(new PlaybackProperties(Uri.parse(uri)));
    }

    @Override
    public String toString() {
        return "MediaItem(" + playbackProperties.uri + ")";
    }
}
