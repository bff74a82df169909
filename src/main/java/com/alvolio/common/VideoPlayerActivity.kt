/*
 * Plays a YouTube video whose id is the v query parameter of the launching intent's data URI.
 * While the activity is resumed, a listener stores the current second in a companion field. When
 * the player is ready, it loads the video from that second, so playback resumes after the activity
 * is recreated. Pressing back resets the second to zero, so the next launch starts at the
 * beginning.
 */
package com.alvolio.common

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.alvolio.R
import app.databinding.VideoPlayerBinding
import app.ui.helpers.setContentViewBinding
import app.ui.helpers.toStringOrEmpty
@StabilityInferred(parameters = 0)
class VideoPlayerActivity : AppCompatActivity() {
  private lateinit var binding: VideoPlayerBinding

  companion object {
    // Last reported playback position, used to resume the video after the player is recreated
    private var playbackSecond = 0F
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = setContentViewBinding(this, R.layout.activity_video_player)
    // Registers the player view as an observer so that it receives this activity's lifecycle
    // events.
    lifecycle.addObserver(binding.youtubePlayer)

    onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        super.handleOnBackCancelled()
        playbackSecond = 0.0F
        finish()
      }
    })
  }

  /**
   * Detaching here stops a paused player from overwriting the stored position.
   */
  override fun onPause() {
    super.onPause()
    binding.youtubePlayer.removeYouTubePlayerListener(youTubePlayerListener)
  }

  override fun onResume() {
    super.onResume()
    binding.youtubePlayer.addYouTubePlayerListener(youTubePlayerListener)
  }

  /**
   * This property is initialized when the instance is constructed, before onCreate runs, so
   * onResume can attach it.
   */
  private val youTubePlayerListener = object : AbstractYouTubePlayerListener() {
    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
      playbackSecond = second
    }
    override fun onReady(youTubePlayer: YouTubePlayer) {
      youTubePlayer.loadVideo(intent.data?.getQueryParameter("v").toStringOrEmpty(), playbackSecond)
    }
  }
}
