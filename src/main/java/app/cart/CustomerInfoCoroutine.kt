/*
 * Asks the account repository for customer info and posts one cart event: AccountRequired for
 * status 200 with active equal to 1, CheckoutBlocked for any other response, and none when the
 * response is null.
 */
package app.cart

import com.alvolio.util.ConsumableEvent
import com.alvolio.webservice.json.GetCustomerInfoRequest

internal suspend fun CartViewModel.fetchCustomerInfo(customerRequest: GetCustomerInfoRequest) {
    val customerInfoResponse = accountRepository.getCustomerInfo(customerRequest)
    customerInfoResponse?.let { response ->
        if (response.responseStatus.statusCode == 200) {
            if (response.active == 1) {
                _viewState.value = ConsumableEvent(CartEvent.AccountRequired)
            } else {
                _viewState.value = ConsumableEvent(CartEvent.CheckoutBlocked)
            }
        } else {
            _viewState.value = ConsumableEvent(CartEvent.CheckoutBlocked)
        }
    }
}
