/*
 * Keeps the current Account in memory, loaded once at construction from the preference store's
 * "account" entry, and derives guest, login, active and profile-completeness state from it.
 * saveAccount writes the account to memory and storage and pushes its ids to Braze, Sift,
 * Crashlytics and Firebase Analytics. logout clears those stored keys and the Sift and Analytics
 * ids, then cancels all notifications. Assigning the account property directly changes only the
 * in-memory copy.
 */
package com.alvolio.util

import analytics.FirebaseAnalyticsUtil
import android.app.NotificationManager
import android.content.Context
import androidx.biometric.BiometricManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.alvolio.webservice.json.Account
import app.config.ErrorLogger
import app.config.SiftDataChecker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.ui.helpers.unboxBooleanOrFalse
import app.prefs.PreferenceStore
import app.rewards.CardsDependencies
import siftscience.android.Sift

class AccountManager(
    private val context: Context,
    private val siftWrapper: SiftDataChecker,
    private val brazeClient: javax.inject.Provider<CardsDependencies>,
    private val biometricManager: BiometricManager,
    private val crashlyticsWrapper: ErrorLogger,
    private val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
    val sharedPreferencesHelper: PreferenceStore,
) {
    var account: Account? =
        sharedPreferencesHelper.readObject(Account::class.java, "account") as Account?

    val accountId: String
        get() = if (account?.aId == 0) "" else account?.aId.toString()

    /**
     * Only an active value of exactly 1 counts; a null account is inactive.
     */
    val isActive: Boolean get() = account != null && account?.active == 1

    /**
     * Guests are never incomplete; for others, a null or empty first name, last name or phone
     * number is enough.
     */
    val isProfileIncomplete: Boolean
        get() = !isGuest && (
            account?.firstName.isNullOrEmpty() ||
                account?.lastName.isNullOrEmpty() ||
                account?.phoneNumber.isNullOrEmpty()
        )

    val isGuest: Boolean get() = account == null || account?.isGuestUser.unboxBooleanOrFalse()

    /**
     * A guest still counts as logged in whenever an "account" entry exists in the preference
     * store.
     */
    val isLoggedIn: Boolean get() = !isGuest || sharedPreferencesHelper.hasKey("account")

    // The same flags in the call form most callers use.
    @JvmName("isLoggedInNow")
    fun isLoggedIn(): Boolean = isLoggedIn

    @JvmName("isGuestNow")
    fun isGuest(): Boolean = isGuest

    fun saveAccount(newAccount: Account) {
        // The passed object itself is changed, so after saving, isGuest is false unless the
        // account is cleared.
        newAccount.isGuestUser = false
        account = newAccount
        sharedPreferencesHelper.run {
            writeObject(newAccount, "account")
            writeString("userId", newAccount.emailAddress)
            // The Braze client is fetched from the Provider at save time, and its user id comes
            // from the client's own accountUtil rather than from newAccount.
            val client = brazeClient.get()
            if (client.isCardsFeatureEnabled()) {
                client.braze.changeUser(client.accountUtil.accountId)
            }

            val emailAddress = newAccount.emailAddress
            if (siftWrapper.shouldSendSiftData()) {
                Sift.setUserId(emailAddress)
            }

            // Crashlytics user id; the update is only queued when the stored id changes
            val crashlyticsUserId = newAccount.emailAddress
            // A null email skips the Crashlytics id, although Sift above receives the email
            // unchecked.
            if (crashlyticsUserId != null) {
                FirebaseCrashlytics.getInstance().setUserId(crashlyticsUserId)
            }

            // Analytics gets the numeric account id as text, not the email.
            val analyticsUserId = newAccount.aId.toString()
            FirebaseAnalytics.getInstance(context).setUserId(analyticsUserId)

            FirebaseCrashlytics.getInstance().setCustomKey("account save attempted", true.toString())
        }
    }

    /**
     * Logs out the currently logged in account.
     */
    fun logout() {
        account = null
        sharedPreferencesHelper.run {
            remove2("account")
            remove2("userId")
            if (siftWrapper.shouldSendSiftData()) {
                Sift.unsetUserId()
            }
            FirebaseAnalytics.getInstance(context).setUserId(null)
        }
        ErrorLogger.logMessage("User logged out.")
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
    }

    /** A guest keeps no payment details, so the order confirmation shows none. */
    fun shouldHidePaymentDetails(): Boolean = isGuest

    /**
     * Prompts only when strong biometrics can authenticate and neither the enrolled nor the skip
     * flag is set; the skip flag is read straight from the raw shared preferences.
     */
    fun shouldPromptBiometricEnrollment(): Boolean {
        val isBiometricEnrolled =
            sharedPreferencesHelper.run {
                readBoolean("BIOMETRIC_ENROLLED", false) ||
                    sharedPreferences.getBoolean("BIOMETRIC_ENROLLED_SKIP", false)
            }

        val hasPermission =
            try {
                biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) ==
                    BiometricManager.BIOMETRIC_SUCCESS
            } catch (e: Exception) {
                // Any failure while checking capability is treated as no biometrics, so no prompt.
                false
            }

        return hasPermission && !isBiometricEnrolled
    }

    val currentAccount: Account? get() = account
}
