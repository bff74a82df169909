/*
 * Runnable whose kind picks the action: 0 passes the argument Event to the target EventHandler,
 * and any other value reports the argument video id string to every listener of the target
 * PlayerBridge's callbacks.
 */
package app.player

import app.events.Event
import app.events.EventHandler
import app.playerbridge.PlayerBridge

class VideoIdTask(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as EventHandler).handle(argument as Event)
            else -> {
                val bridge = target as PlayerBridge
                val videoId = argument as String
                val callbacks = bridge.callbacks
                for (listener in callbacks.listeners) {
                    listener.onVideoId(callbacks.instance, videoId)
                }
            }
        }
    }
}
