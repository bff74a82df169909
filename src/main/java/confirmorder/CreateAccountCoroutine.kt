/*
 * Creates an account from a guest request and reports the outcome through the view model's
 * LiveData events. Status 200 copies the response into the cached account, saves it, stores the
 * terms flag, links the earlier order and clears order state. Any other status shows the server's
 * message, if there is one.
 */
package confirmorder

import events.NotNowEvent
import com.alvolio.R
import com.alvolio.util.ConsumableEvent
import com.alvolio.webservice.json.AccountResponse
import com.alvolio.webservice.json.CreateAccountRequest

suspend fun createAccountCoroutine(
    json: CreateAccountRequest?,
    viewModel: GuestCreateAccountViewModel
) {
    // A null request skips the call, so the response and status code stay null and the failure
    // branch runs.
    val response: AccountResponse? = json?.let { viewModel.accountRepository.createAccount(it) }
    val statusCode = response?.responseStatus?.statusCode

    if (statusCode == 200 && response != null) {
        viewModel.run {
            // Success: update the local account
            message.value = ConsumableEvent(resourceUtil.getContextString(R.string.cracct_account_created_message))
            account?.run {
                aId = response.accountId
                active = response.active
                emailAddress = response.emailAddress
                firstName = response.firstName
                lastName = response.lastName
                phoneNumber = response.phoneNumber
                hasCASLAcceptance = response.caSLAcceptance
                hasMarketingOptIn = response.marketingOptIn
                hasPhysicalLimitation = response.physicalLimitation
                blind = response.blind
                hasReachRestriction = response.reachRestriction
            }
            // If the cached account is null, nothing is copied or saved, but the terms flag, order
            // link and reset still run.
            account?.let { accountUtil.saveAccount(it) }
            // Store the terms flag
            tosPpHelper.sharedPreferencesHelper.writeBoolean("TosPp", true)
            // Link the previous order, if any
            linkOrderToAccountUseCase.linkOrderToAccount()

            resetOrderState()
            if (accountUtil.shouldPromptBiometricEnrollment()) {
                finished.value = ConsumableEvent(true)
            } else {
                accountCreated.value = ConsumableEvent(true)
                org.greenrobot.eventbus.EventBus.getDefault().post(NotNowEvent())
            }
        }
    } else {
        // Failure: display the API error
        response?.responseStatus?.statusDisplay?.let {
            viewModel.message.value = ConsumableEvent(it)
        }
        // Failure always posts finished as false, even when no message was available to show.
        viewModel.finished.value = ConsumableEvent(false)
    }
}
