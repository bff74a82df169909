/*
 * Backs the account screens on top of DataLoadViewModel. It exposes the messages stream, the
 * navigation events and the current account's email. buildSubtext joins the verification subtext
 * and the resend prompt into one string. It then styles the resend part with a color span and a
 * clickable span that is handed this view model. The messages stream is a read-only view of a
 * mutable LiveData, so values posted to the mutable one are what observers of messages receive.
 */
package com.alvolio.account

import app.account.AccountRepository
import app.account.RequestFactory
import app.account.VerifyEmailResendSpan
import analytics.FirebaseAnalyticsUtil
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alvolio.R
import com.alvolio.util.AccountManager
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.ResourceUtil
import app.delivery.CoroutinesDispatcherProvider
import app.device.DeviceInfoProvider
import app.ui.helpers.toStringOrEmpty
import app.config.ErrorLogger
import app.navigation.NavigationEvents
import app.remoteconfig.RemoteConfigHelper
import app.base.DataLoadViewModel
import java.util.Locale

class AccountViewModel(
    val accountRepository: AccountRepository,
    val accountRequestHelper: RequestFactory,
    val resourceUtil: ResourceUtil,
    val accountUtil: AccountManager,
    val crashlyticsWrapper: ErrorLogger,
    val navigationState: NavigationEvents,
    val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
    dispatcherProvider: CoroutinesDispatcherProvider,
    deviceHelper: DeviceInfoProvider,
    firebaseRemoteConfigHelper: RemoteConfigHelper,
) : DataLoadViewModel(
    dispatcherProvider,
    deviceHelper,
    firebaseRemoteConfigHelper,
) {
    val mutableMessages = MutableLiveData<ConsumableEvent<AccountEvent>>()
    /**
     * Same object as mutableMessages, typed as LiveData so callers can observe it but not post to
     * it.
     */
    val messages: LiveData<ConsumableEvent<AccountEvent>> = mutableMessages
    val navigationEvents get() = navigationState

    val accountEmail
        get() = accountUtil.account?.emailAddress.toStringOrEmpty()

    fun buildSubtext(): SpannableString {
        val initialSubtext = resourceUtil.getContextString(R.string.vfyact_verify_subtext2)
        val clickableText = resourceUtil.getContextString(R.string.vfyact_verify_resend_email)
        // The "%s %s" format puts exactly one space between the two strings, so the resend text
        // starts at initialSubtext.length + 1.
        val text = java.lang.String.format(
            Locale.getDefault(),
            "%s %s",
            initialSubtext,
            clickableText,
        )
        val spannableString = SpannableString(text)
        val color = resourceUtil.getResourceColor(R.color.lce_orange)
        val colorSpan = ForegroundColorSpan(color)
        val clickableSpan = VerifyEmailResendSpan(this)

        // The range starts on the separating space and ends at the full text length. For a
        // 12-character subtext and a 6-character prompt, the text is 19 characters long and the
        // span covers indexes 12 to 19.
        spannableString.setSpan(
            colorSpan,
            initialSubtext.length,
            initialSubtext.length + clickableText.length + 1,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE,
        )
        // Uses the same range as the color span, so the tappable area matches the colored text.
        spannableString.setSpan(
            clickableSpan,
            initialSubtext.length,
            initialSubtext.length + clickableText.length + 1,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE,
        )
        return spannableString
    }
}
