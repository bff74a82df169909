package app.account

import app.ui.helpers.toStringOrEmpty
import com.alvolio.webservice.json.CreateProgressiveAccountRequest
import com.alvolio.webservice.json.toAccount
import kotlin.coroutines.cancellation.CancellationException

/**
 * Only status 200 counts as success. Other statuses put statusDisplay into errorMessage. A null
 * response or any exception but a cancellation is only logged, so errorMessage keeps its previous
 * value.
 */
internal suspend fun CreateAccountViewModel.createProgressiveUserAccount() {
    try {
        val response =
            accountRepository.createProgressiveAccount(
                CreateProgressiveAccountRequest(progressiveRegistrationId, email.toStringOrEmpty(), getDeviceUUId())
            )
        if (response != null) {
            if (response.responseStatus.statusCode == 200) {
                accountAnalytics.firebaseAnalyticsUtil.logEvent(
                    "api_CreateGenericAccount_Success",
                )
                onAccountCreated(response.toAccount(email))
            } else {
                accountAnalytics.applyResponseStatus(response.responseStatus)
                accountAnalytics.logEvent("api_CreateGenericAccount_Failure")
                errorMessage.value = response.responseStatus.statusDisplay
            }
        } else {
            accountAnalytics.logCreateAccountFailure("API timed out or response was null")
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Only the exception's class name is recorded, not its message.
        accountAnalytics.logCreateAccountFailure(e::class.java.simpleName)
    }
}

/** The progressive-registration job as the form hands it to launchDataLoad. */
class CreateProgressiveUserAccount(
    private val viewModel: CreateAccountViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.createProgressiveUserAccount()
}
