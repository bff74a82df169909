/*
 * Sends the prepared createAccountRequest through the view model's repository. On status 200 it
 * logs success and hands the converted response, carrying the given account's password, to
 * onAccountCreated; other statuses set errorMessage and log a failure.
 * CreateNewUserAccountContinuation wraps this as a no-argument suspend function for
 * launchDataLoad.
 */
package app.account

import com.alvolio.webservice.json.Account
import com.alvolio.webservice.json.toAccount

@Suppress("TooGenericExceptionCaught")
suspend fun CreateAccountViewModel.createNewUserAccount(account: Account) {
    try {
        val response = accountRepository.createAccount(createAccountRequest)
        if (response != null) {
            // Evaluate the response.
            if (response.responseStatus.statusCode == 200) {
                accountAnalytics.firebaseAnalyticsUtil.logEvent("api_CreateGenericAccount_Success")
                onAccountCreated(response.toAccount(account.password))
            } else {
                accountAnalytics.applyResponseStatus(response.responseStatus)
                accountAnalytics.logEvent("api_CreateGenericAccount_Failure")
                errorMessage.value = response.responseStatus.statusDisplay
            }
        } else {
            // A null response and any thrown exception are only logged; errorMessage is not set in
            // either case.
            accountAnalytics.logCreateAccountFailure("API timed out or response was null")
        }
    } catch (e: java.lang.Exception) {
        accountAnalytics.logCreateAccountFailure(e.javaClass.simpleName)
    }
}

/** The create-account job as the form hands it to launchDataLoad. */
class CreateNewUserAccountContinuation(
    private val viewModel: CreateAccountViewModel,
    private val account: Account,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.createNewUserAccount(account)
}
