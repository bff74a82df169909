/*
 * Holds one timer's settings under the JSON names Gson uses; the countdown timer reads its
 * seconds, expire event and kill events.
 */
package com.alvolio.analytics.qualtrics

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Configs with equal fields compare equal, so startTimer returns false for a config equal to the
 * active one; a null timerSeconds gives a zero-length countdown.
 */
@Keep
data class TimerConfig(
    @SerializedName("timerName")
    var timerName: String? = null,
    @SerializedName("isTimerEnabled")
    var isTimerEnabled: Boolean = false,
    @SerializedName("startTimerEvents")
    var startTimerEvents: List<String>? = null,
    @SerializedName("killTimerEvents")
    var killTimerEvents: List<String>? = null,
    @SerializedName("timerSeconds")
    var timerSeconds: Long? = null,
    @SerializedName("timerExpireEvent")
    var timerExpireEvent: String? = null,
)
