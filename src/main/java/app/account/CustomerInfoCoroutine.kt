/*
 * Fetches customer info for the profile follow-up screen and raises a one-shot save event for an
 * active account, or a finish event otherwise.
 */
package app.account

import com.alvolio.util.ConsumableEvent
import com.alvolio.webservice.json.GetCustomerInfoRequest
import java.net.HttpURLConnection

internal suspend fun ProfileFollowUpViewModel.customerInfoCoroutine(getCustomerInfoRequest: GetCustomerInfoRequest) {
    val customerInfoResponse = accountRepository.getCustomerInfo(getCustomerInfoRequest)

    // A null response raises neither event.
    customerInfoResponse?.let {
        if (it.responseStatus.statusCode == HttpURLConnection.HTTP_OK) {
            // Only active == 1 counts as active; 0 or any other value finishes.
            if (it.active == 1) {
                saveEvent.value = ConsumableEvent(true)
            } else {
                finishEvent.value = ConsumableEvent(true)
            }
        } else {
            finishEvent.value = ConsumableEvent(true)
        }
    }
}
