package com.alvolio.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.SystemClock
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * In-app refresh broadcasts and the seconds clock that the older web service calls use to space
 * their requests.
 */
object ReceiverUtils {

    /** Action of the in-app broadcast that asks a screen to reload its data. */
    const val ACTION_REFRESH = "com.alvolio.action_refresh"

    @JvmStatic
    fun register(context: Context, receiver: BroadcastReceiver) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter(ACTION_REFRESH))
    }

    @JvmStatic
    fun unregister(context: Context, receiver: BroadcastReceiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
    }

    /** Whole seconds since the device booted, counting deep sleep. */
    @JvmStatic
    fun getSecondsSinceBoot(): Int = (SystemClock.elapsedRealtime() / 1000).toInt()

    @JvmStatic
    fun now(): Int = getSecondsSinceBoot()
}
