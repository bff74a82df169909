/*
 * Signs a guest in, first waiting with exponential back-off if the previous attempt failed. On
 * success it saves the account and signals success; on failure it records the error and schedules
 * back-off for the next attempt. Order linking runs after both outcomes.
 */
package confirmorder

import com.alvolio.util.ConsumableEvent
import com.alvolio.webservice.json.LoginRequest
import com.alvolio.webservice.json.toAccount
import app.ui.helpers.toStringOrEmpty
import kotlin.math.pow
import events.NotNowEvent
import org.greenrobot.eventbus.EventBus

suspend internal fun GuestAccountExistsViewModel.sendLoginRequest(
    loginRequest: LoginRequest,
    email: String
) {
    if (retryPending) {
        // The delay is 2^retryCount seconds: after the first failure retryCount is 0, which gives
        // 1000 ms, and the cap of 5 limits the delay to 32000 ms.
        val exponentialBackOff = (2.0.pow(retryCount.toDouble()) * 1000).toLong()
        kotlinx.coroutines.delay(exponentialBackOff)
    }

    val accountResponse = accountRepository.loginUser(loginRequest)

    val loginSucceeded: Boolean =
        accountResponse?.responseStatus?.statusCode == 200
    val analytics = loginAnalytics

    if (loginSucceeded) {
        retryCount = 0
        retryPending = false

        accountResponse?.run {
            with(toAccount(email)) {
                accountUtil.saveAccount(this)
            }
            kochavaTrackerWrapper.updateIdentityLink()
            clearOrderState()
            loginSuccessEvent.value = ConsumableEvent(true)
            // Success also posts a NotNowEvent on the default EventBus for any subscribers.
            EventBus.getDefault().post(NotNowEvent())

            analytics.firebaseAnalyticsUtil.logEvent("api_Login_Success")
        }
    } else {
        if (retryPending) {
            // The first failure only sets retryPending; each later failure raises retryCount, so
            // the delays run 1, 2, 4, 8, 16 and then 32 seconds.
            retryCount++
        }
        if (retryCount > 5) {
            retryCount = 5
        }
        retryPending = true
        if (accountResponse != null) {
            analytics.logLoginFailure(accountResponse.responseStatus)
        } else {
            analytics.logLoginFailure(androidErrorCode = "API timed out or response was null")

        }
        val errorMessage = accountResponse?.responseStatus?.statusDisplay.toStringOrEmpty()
        if (errorMessage.isNotBlank()) {
            errorEvent.value = ConsumableEvent(errorMessage)
        }
    }
    linkOrderToAccountUseCase.linkOrderToAccount()
}
