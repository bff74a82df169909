/*
 * Seeds the default preferences with a signed-in account, biometric enrolment and a stop time in
 * the past, then creates MainActivity. Whether the account key survives tells if the session was
 * kept: 61 minutes away signs out and 30 does not.
 */
package com.alvolio.service

import androidx.preference.PreferenceManager
import com.alvolio.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SessionTimeoutTest {
    private val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    /** Opens an activity after [minutesAway] in the background, signed in with biometrics; true if still signed in. */
    private fun signedInAfter(minutesAway: Long): Boolean {
        // The stop time is now minus minutes × 60_000; for 61 minutes that is 3_660_000 ms
        // earlier.
        prefs.edit().putString("account", "{\"firstName\":\"Ann\"}").putBoolean("BIOMETRIC_ENROLLED", true)
            .putBoolean("TosPp", true).putBoolean("pref_notification_prompt_shown", true)
            .putLong("PREF_APP_STOP_TIME_IN_MILLIS", System.currentTimeMillis() - minutesAway * 60_000).commit()
        Robolectric.buildActivity(MainActivity::class.java).create()
        // Whichever way it decides, creating the activity resets the stored stop time to 0.
        assertEquals(0L, prefs.getLong("PREF_APP_STOP_TIME_IN_MILLIS", -1))
        // Signing out shows as the account key being removed from the preferences.
        return prefs.contains("account")
    }

    @Test
    fun overAnHourAwayLogsOut() = assertEquals(false, signedInAfter(61))

    @Test
    fun underAnHourAwayStaysSignedIn() = assertEquals(true, signedInAfter(30))
}
