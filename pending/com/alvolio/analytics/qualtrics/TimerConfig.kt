package com.alvolio.analytics.qualtrics

import androidx.annotation.Keep
import z9.b_2

/**
 * Data-class equality over all fields decides whether startTimer treats this config as already
 * running.
 */
@Keep
data class TimerConfig(
    @b_2("timerName")
    var timerName: String? = null,
    @b_2("isTimerEnabled")
    var isTimerEnabled: Boolean = false,
    @b_2("startTimerEvents")
    var startTimerEvents: List<String>? = null,
    @b_2("killTimerEvents")
    var killTimerEvents: List<String>? = null,
    @b_2("timerSeconds")
    var timerSeconds: Long? = null,
    @b_2("timerExpireEvent")
    var timerExpireEvent: String? = null,
)
