/*
 * Holds the root ConstraintLayout and a YouTube player view for the video screen; there are no
 * variables to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class VideoPlayerBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView playerView;
    /** The player under the name the video screen reads (its id, youtube_player). */
    @NonNull
    public final com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView youtubePlayer;

    public VideoPlayerBinding(Object _bindingComponent, View _root,
            androidx.constraintlayout.widget.ConstraintLayout container,
            com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView playerView) {
        // 0 observable field slots.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.playerView = playerView;
        // Both player fields point to one view, so releasing or configuring it through either name
        // affects the same player.
        this.youtubePlayer = playerView;
    }
}
