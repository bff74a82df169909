package com.alvolio.analytics.qualtrics

import analytics.FirebaseAnalyticsUtil
import android.os.CountDownTimer
import androidx.annotation.Keep
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.alvolio.util.EmptyUtil
import timber.log.Timber

/**
 * This class allows us to start a countdown timer based on a TimerConfig passed to [startTimer].
 *
 * Usage: Instantiate this class when using a timer, and call [destroyTimer] after finishing the timer.
 *
 * It's important that any Activity/Fragment using timers must destroy the timer when they are finished!
 * The timer also destroys itself as a DefaultLifecycleObserver when the app is stopped or destroyed.
 */
@Keep
class QualtricsCountdownTimer(
    private val appLifecycle: EmptyUtil,
    private val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
) : DefaultLifecycleObserver {
    /**
     * Timer and config live in the companion, so every instance shares one process-wide timer;
     * starting from any instance replaces the running one.
     */
    companion object {
        private const val INTERVAL: Long = 1000

        private var countDownTimer: CountDownTimer? = null
        private var currentTimerConfig: TimerConfig? = null
    }

    // Call this to start the countdown timer
    // If successful return true, else return false if a timer with the same config is already active
    fun startTimer(timerConfig: TimerConfig?): Boolean {
        // Do not start if the timer is already active
        if (currentTimerConfig == timerConfig) {
            return false
        }

        // Must run before the config is set, because destroyTimer clears currentTimerConfig.
        destroyTimer()

        currentTimerConfig = timerConfig

        createCountDownTimer(timerConfig)
        onStartTimer()
        return true
    }

    // Create the countdown timer
    private fun createCountDownTimer(timerConfig: TimerConfig?) {
        val totalTimerLength = getTimerDuration(timerConfig)

        countDownTimer =
            object : CountDownTimer(totalTimerLength, INTERVAL) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division floors, e.g. 2500 ms left logs 2 seconds.
                    val secondsRemaining = millisUntilFinished / INTERVAL
                    Timber.tag("Qualtrics Timer").d("Seconds remaining: $secondsRemaining")
                }

                override fun onFinish() {
                    Timber.tag("Qualtrics Timer").d("Timer finished")

                    onTimerFinish(timerConfig)
                }
            }
    }

    // Get the duration of the timer in milliseconds from the TimerConfig or default value
    private fun getTimerDuration(timerConfig: TimerConfig?): Long {
        // A null config or null timerSeconds gives 0 ms.
        val timerSeconds = timerConfig?.timerSeconds ?: 0L

        // For example, 30 seconds becomes 30000 ms; values above Long.MAX_VALUE / 1000 wrap
        // around.
        return timerSeconds * 1000
    }

    // Start the countdown timer and start listening for app lifecycle events
    private fun onStartTimer() {
        countDownTimer?.start()
        addLifecycleObserver()
    }

    // Called when the timer has finished the countdown timer
    @VisibleForTesting
    fun onTimerFinish(timerConfig: TimerConfig?) {
        Timber.tag("Qualtrics Timer").d("Session timer expired")
        sendQualtricsTimerEvent(timerConfig?.timerExpireEvent)
    }

    // Add a lifecycle observer to listen to app lifecycle events
    private fun addLifecycleObserver() {
        // LifecycleRegistry ignores an observer that is already added.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    // Remove lifecycle observer when destroying the timer
    private fun removeLifecycleObserver() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    // Send qualtrics timer event to firebase analytics when the timer has finished
    private fun sendQualtricsTimerEvent(timerEvent: String? = null) {
        Timber.tag("Qualtrics Timer").d("Sending firebase analytic timer expire event")

        // Validate that timerEvent is not null or empty
        if (!timerEvent.isNullOrEmpty()) {
            destroyTimer()

            firebaseAnalyticsUtil.logEvent(timerEvent)
        }
    }

    // When the user navigates to a point where the timer is no longer needed, destroy the timer
    fun destroyTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
        currentTimerConfig = null
        removeLifecycleObserver()
    }

    // Check if the current countdown timer needs to be stopped
    fun isKillCurrentTimerEvent(eventName: String): Boolean {
        // Returns false when no timer is active or it has no kill events; matching is exact and
        // case-sensitive.
        val currentTimerEvents = currentTimerConfig?.killTimerEvents ?: return false

        return currentTimerEvents.contains(eventName)
    }

    // When the app is stopped, destroy the timer
    override fun onStop(owner: LifecycleOwner) {
        // ProcessLifecycleOwner reports onStop when the whole app moves to the background.
        destroyTimer()
    }

    // When the app is destroyed, destroy the timer
    override fun onDestroy(owner: LifecycleOwner) {
        destroyTimer()
    }

    @get:VisibleForTesting
    @set:VisibleForTesting
    var countdownTimerForTesting: CountDownTimer?
        get() = countDownTimer
        set(value) {
            // Setting this does not register the lifecycle observer.
            countDownTimer = value
        }

    @get:VisibleForTesting
    @set:VisibleForTesting
    var timerForTesting: TimerConfig?
        get() = currentTimerConfig
        set(value) {
            currentTimerConfig = value
        }
}
