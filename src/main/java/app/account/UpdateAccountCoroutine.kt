/*
 * Sends the account update request built by the profile follow-up view model and passes the
 * response to its handler; UpdateAccountCoroutine wraps this call as a suspend function object.
 */
package app.account

import logging.Logger

internal suspend fun ProfileFollowUpViewModel.updateAccountCoroutine() {
    try {
        val updateResponse = accountRepository.updateAccount(buildUpdateRequest())
        handleUpdateResponse(updateResponse)
    } catch (exception: Exception) {
        Logger.logError(exception)
        // Every exception, cancellation included, is caught, logged and ends with the loading flag
        // off.
        loadingData.value = false
    }
}

/** The account update as the contact info form hands it to launchDataLoad. */
class UpdateAccountCoroutine(
    private val viewModel: ProfileFollowUpViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend () -> Unit {
    /**
     * The completion argument is ignored; each invoke sends the update again.
     */
    override suspend fun invoke() = viewModel.updateAccountCoroutine()
}
