package com.alvolio.util

import analytics.FirebaseAnalyticsUtil
import android.app.NotificationManager
import android.content.Context
import androidx.biometric.BiometricManager
import com.google.android.gms.internal.measurement.e2_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.alvolio.webservice.json.Account
import config.CrashlyticsWrapper
import config.SiftWrapper
import app.ui.helpers.unboxBooleanOrFalse
import prefs.SharedPreferencesHelper
import rewards.BrazeClient
import siftscience.android.Sift

class AccountManager(
    private val context: Context,
    private val siftWrapper: SiftWrapper,
    private val brazeClient: javax.inject.Provider<BrazeClient>,
    private val biometricManager: BiometricManager,
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
) {
    /**
     * Loaded once from storage when the manager is constructed.
     */
    var account: Account? =
        sharedPreferencesHelper.readObject(Account::class.java, "account")

    val accountId: String
        get() = if (account?.aId == 0) "" else account?.aId.toString()

    /**
     * Only an active value of 1 counts as active.
     */
    val isActive: Boolean get() = account != null && account?.active == 1

    /**
     * Guests never count as incomplete, even with empty names or phone.
     */
    val isProfileIncomplete: Boolean
        get() = !isGuest && (
            account?.firstName.isNullOrEmpty() ||
                account?.lastName.isNullOrEmpty() ||
                account?.phoneNumber.isNullOrEmpty()
        )

    /**
     * No account counts as a guest, and a null guest flag is read as false.
     */
    val isGuest: Boolean get() = account == null || account?.isGuestUser.unboxBooleanOrFalse()

    val isLoggedIn: Boolean get() = !isGuest || sharedPreferencesHelper.hasKey("account")

    fun saveAccount(newAccount: Account) {
        // Cleared before storing, so the saved copy is never a guest.
        newAccount.isGuestUser = false
        account = newAccount
        sharedPreferencesHelper.run {
            writeObject(newAccount, "account")
            writeString("userId", newAccount.emailAddress)
            val client = brazeClient.get()
            if (client.isEnabled) {
                client.braze.changeUser(client.accountManager.accountId)
            }

            val emailAddress = newAccount.emailAddress
            // Sift gets the email only when sending Sift data is allowed.
            if (siftWrapper.shouldSendSiftData()) {
                Sift.setUserId(emailAddress)
            }

            // Crashlytics user id; the update is only queued when the stored id changes
            val crashlyticsUserId = newAccount.emailAddress
            if (crashlyticsUserId != null) {
                val userState = l7.f_2.a().a.g.d_3
                val limitedUserId = q7.d.a(1024, crashlyticsUserId)
                val changed =
                    synchronized(userState.g) {
                        if (limitedUserId == userState.g.reference) {
                            false
                        } else {
                            userState.g.set(limitedUserId, true)
                            true
                        }
                    }
                if (changed) {
                    userState.b.a(q7.l_2(userState, 0))
                }
            }

            // The numeric id is sent as text: 123 becomes "123".
            val analyticsUserId = newAccount.aId.toString()
            val measurement = FirebaseAnalytics.getInstance(firebaseAnalyticsUtil.context).a
            measurement.e(e2_2(measurement, analyticsUserId))

            l7.f_2.a().a.c("account save attempted", true.toString())
        }
    }

    /**
     * Logs out the currently logged in account.
     */
    fun logout() {
        // The in-memory account is cleared first, so isGuest is true from here on.
        account = null
        sharedPreferencesHelper.run {
            remove("account")
            remove("userId")
            if (siftWrapper.shouldSendSiftData()) {
                Sift.unsetUserId()
            }
            val measurement = FirebaseAnalytics.getInstance(firebaseAnalyticsUtil.context).a
            // A null user id clears it in analytics.
            measurement.e(e2_2(measurement, null))
        }
        CrashlyticsWrapper.logMessage("User logged out.")
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
    }

    fun shouldPromptBiometricEnrollment(): Boolean {
        val isBiometricEnrolled =
            sharedPreferencesHelper.run {
                // Either a finished enrollment or a skip stops the prompt.
                readBoolean("BIOMETRIC_ENROLLED", false) ||
                    sharedPreferences.getBoolean("BIOMETRIC_ENROLLED_SKIP", false)
            }

        val hasPermission =
            try {
                biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) ==
                    BiometricManager.BIOMETRIC_SUCCESS
            } catch (e: Exception) {
                // Any failure in the check counts as no strong biometrics.
                false
            }

        // Prompt only when strong biometrics work and the user has neither enrolled nor skipped.
        return hasPermission && !isBiometricEnrolled
    }
}
