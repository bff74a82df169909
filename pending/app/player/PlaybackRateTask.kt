/*
 * Runnable that performs one of two deferred actions chosen by kind: 0 passes the argument Event
 * to the target EventHandler, and any other value reports a playback rate change to listeners.
 */
package app.player

import app.events.Event
import app.events.EventHandler
import app.playerbridge.PlaybackRate
import app.playerbridge.PlayerBridge

class PlaybackRateTask(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as EventHandler).handle(argument as Event)
            else -> {
                // The casts throw ClassCastException if target and argument do not match the
                // chosen kind.
                val bridge = target as PlayerBridge
                val playbackRate = argument as PlaybackRate
                val callbacks = bridge.callbacks
                for (listener in callbacks.listeners) {
                    // Each listener receives the callbacks' instance along with the new rate.
                    listener.onPlaybackRateChange(callbacks.instance, playbackRate)
                }
            }
        }
    }
}
