/*
 * Hosts a video player whose lifetime follows the activity lifecycle. On API 24 and later the
 * player is built in onStart and torn down in onStop; below that it is built in onResume and torn
 * down in onPause. Dagger injects the view-model factory before super.onCreate, and the view
 * model's video URL is observed. Teardown first saves playback position into the view model, then
 * releases the player's resources. Finally it clears the player field, so the next start or resume
 * builds a new player.
 */
package com.alvolio.youtube

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.room.q_2
import com.alvolio.base.BaseActivity
import collect.FrozenArrayList
import collect.FrozenList
import com.google.android.exoplayer2.ExoPlayerImpl
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.alvolio.R
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import databinding.ActivityYoutubeBinding
import db.InjectorHost
import events.DispatchObserver
import inflation.BindingInflater
import javax.inject.Inject
import playback.PlaybackLibraryInfo
import playback.PlayerBuilder
import util.Checks
import util.Platform
import util.PlayerLog
import video.VideoUrlTask
import video.YoutubeViewModel

class YoutubeActivity : BaseActivity(), InjectorHost {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var player: ExoPlayerImpl? = null
    /**
     * The view model is created lazily from the injected factory, so it must not be touched before
     * AndroidInjection.inject has run.
     */
    private val viewModel by viewModels<YoutubeViewModel> { viewModelFactory }

    private lateinit var binding: ActivityYoutubeBinding
    private lateinit var playerView: StyledPlayerView

    companion object {
        const val UNSET = 0
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before super.onCreate and before any use of viewModel, because the
        // lazy delegate reads viewModelFactory.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding = BindingInflater.setContentView(this, R.layout.activity_youtube) as ActivityYoutubeBinding
        playerView = binding.youtubePlayerView
        // Reading the delegate here forces the view model to be created before bindings are
        // applied and the observer is attached.
        viewModel
        binding.applyBindings()

        window.statusBarColor = ContextCompat.getColor(this, R.color.lce_orange)

        viewModel.videoUrl.observe(this, DispatchObserver(6, this))
    }

    override fun onPause() {
        // Below API 24 the player is released on pause; on newer versions it stays alive until
        // onStop.
        if (Platform.sdkInt < 24) {
            releasePlayer()
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // On API 24 and later this only builds a player if none exists, because onStart has
        // normally already created one.
        if ((Platform.sdkInt < 24 || player == null)) {
            initializePlayer()
        }
    }

    override fun onStart() {
        super.onStart()
        if (Platform.sdkInt >= 24) {
            initializePlayer()
        }
    }

    override fun onStop() {
        if (Platform.sdkInt >= 24) {
            releasePlayer()
        }
        super.onStop()
    }

    /**
     * Builds a new player from a fresh builder, attaches it to the view, and starts a task that
     * receives the view model and its app context.
     */
    private fun initializePlayer() {
        val builder = PlayerBuilder(this)
        // A builder may only create one player
        Checks.requireState(!builder.built)
        builder.built = true
        player = ExoPlayerImpl(builder)
        playerView.setPlayer(player)
        VideoUrlTask(viewModel, viewModel.appContext).execute("refactor to pass in url")
    }

    private fun releasePlayer() {
        // The early return means a second call after release does nothing.
        val currentPlayer = player ?: return

        // Playback state is copied onto the view model, which outlives configuration changes,
        // before the player is torn down.
        viewModel.startPosition = currentPlayer.h()
        viewModel.startItemIndex = currentPlayer.getCurrentMediaItemIndex()
        viewModel.startAutoPlay = currentPlayer.z()

        // Release the player and all resources it holds
        val hash = Integer.toHexString(System.identityHashCode(currentPlayer))
        // The device and module strings only feed the release log line; the module string is read
        // under the PlaybackLibraryInfo class lock.
        val deviceInfo = Platform.deviceInfo
        val moduleNames = PlaybackLibraryInfo.moduleNames
        val modules = synchronized(PlaybackLibraryInfo::class.java) {
            PlaybackLibraryInfo.moduleNamesString
        }
        Log.i("ExoPlayerImpl", "Release $hash [ExoPlayerLib/2.17.1] [$deviceInfo] [$modules]")
        currentPlayer.m0()
        // On API levels below 21, a separately held object is released and its reference cleared.
        if (Platform.sdkInt < 21) {
            val track = currentPlayer.P
            if (track != null) {
                track.release()
                currentPlayer.P = null
            }
        }
        currentPlayer.z.a()
        val volumeManager = currentPlayer.B
        val receiver = volumeManager.e
        // Unregistering is only attempted when a receiver is set. A RuntimeException is logged
        // rather than thrown, and the field is cleared either way so it is never unregistered
        // twice.
        if (receiver != null) {
            try {
                volumeManager.a.unregisterReceiver(receiver)
            } catch (e: RuntimeException) {
                PlayerLog.log("StreamVolumeManager", "Error unregistering stream volume receiver", e)
            }
            volumeManager.e = null
        }
        val audioFocus = currentPlayer.A
        audioFocus.c = null
        audioFocus.a()
        val internalPlayer = currentPlayer.k
        // Under the internal player's lock, the message and wait happen only if its flag is unset
        // and its thread is alive; otherwise the result is true.
        val released = synchronized(internalPlayer) {
            if (!internalPlayer.x1 && internalPlayer.i.isAlive) {
                internalPlayer.h.i(7)
                internalPlayer.f0({ internalPlayer.x1 }, internalPlayer.t1)
                internalPlayer.x1
            } else {
                true
            }
        }
        // If the wait ended with the flag still false, an extra call is made, and the rest of the
        // teardown continues regardless.
        if (!released) {
            currentPlayer.l.d(10, q_2(1))
        }
        currentPlayer.l.c()
        currentPlayer.i.g()
        currentPlayer.t.f(currentPlayer.r_2)
        // The stored info is replaced by a copy in state 1 with the same period, its buffered
        // position is set to its position, and its total buffered duration is zeroed.
        var info = currentPlayer.j0.withState(1)
        currentPlayer.j0 = info
        info = info.withPeriodId(info.periodId)
        currentPlayer.j0 = info
        info.bufferedPosition = info.position
        currentPlayer.j0.totalBufferedDuration = 0L
        currentPlayer.r_2.release()
        currentPlayer.d0()
        // A held surface is released and nulled, in the same way as the pre-21 object above.
        val surface = currentPlayer.R
        if (surface != null) {
            surface.release()
            currentPlayer.R = null
        }
        val sharedEntry = FrozenList.shared
        currentPlayer.d0 = FrozenArrayList.EMPTY
        // Clearing the field lets onResume's null check, or the next onStart, build a new player.
        player = null
    }
}
