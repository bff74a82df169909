/*
 * A clickable text span that resends the account verification email. On click it logs a tap event
 * and builds a SendEmailRequest from the account email, a fixed subject and the device UUID. It
 * then runs the call inside launchDataLoad. The reply becomes a one-shot ShowMessage event on
 * mutableMessages.
 */
package app.account

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.alvolio.R
import com.alvolio.account.AccountViewModel
import com.alvolio.util.ConsumableEvent
import com.alvolio.webservice.json.SendEmailRequest

class VerifyEmailResendSpan internal constructor(
    private val viewModel: AccountViewModel,
) : ClickableSpan() {
    override fun onClick(view: View) {
        viewModel.apply {
            firebaseAnalyticsUtil.logEvent("tap_VFYACT_ResendEmail")
            val subjectLine = "Account Verification"
            val params = SendEmailRequest(
                accountEmail,
                subjectLine,
                accountRequestHelper.deviceHelper.getDeviceUuid(),
            )
            launchDataLoad {
                // A null response skips the let block, so no message is posted at all.
                accountRepository.sendEmail(params)?.let { response ->
                    mutableMessages.value = if (response.responseStatus.statusCode == 200) {
                        ConsumableEvent(
                            com.alvolio.account.AccountEvent.ShowMessage(
                                title = resourceUtil.getString(R.string.vfyact_check_email),
                                message = resourceUtil.getString(R.string.cracct_verify_instructions),
                            ),
                        )
                    } else {
                        // Any other status gives a generic processing error with no title.
                        ConsumableEvent(
                            com.alvolio.account.AccountEvent.ShowMessage(
                                title = null,
                                message = resourceUtil.getString(R.string.error_processing_request_android),
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * super is not called, so ClickableSpan's default link colour and underline are not applied;
     * only the underline is set, and it is set to off.
     */
    override fun updateDrawState(drawState: TextPaint) {
        drawState.isUnderlineText = false
    }
}
