/*
 * Fetches customer info for a fixed request through the view model's account repository and turns
 * the reply into one message event on mutableMessages. An HTTP 200 reply with active equal to 1
 * posts Idle, a 200 reply with any other active value posts a ShowMessage asking to validate the
 * email, and any other status posts a generic processing error. A null reply posts nothing.
 */
package app.account

import com.alvolio.R
import com.alvolio.account.AccountEvent
import com.alvolio.account.AccountViewModel
import com.alvolio.util.ConsumableEvent
import com.alvolio.webservice.json.GetCustomerInfoRequest
import java.net.HttpURLConnection

class VerifyEmailCustomerInfoLoader(
    private val viewModel: AccountViewModel,
    private val request: GetCustomerInfoRequest
) {
    /**
     * The results are assigned with value, which LiveData allows only on the main thread, so the
     * calling coroutine must resume there.
     */
    suspend fun load() {
        viewModel.accountRepository.getCustomerInfo(request)?.also {
            when (it.responseStatus.statusCode) {
                HttpURLConnection.HTTP_OK -> {
                    if (it.active == 1) {
                        viewModel.mutableMessages.value = ConsumableEvent(AccountEvent.Idle)
                    } else {
                        viewModel.mutableMessages.value = ConsumableEvent(
                            AccountEvent.ShowMessage(
                                null,
                                viewModel.resourceUtil.getContextString(R.string.vfyact_validate_email)
                            )
                        )
                    }
                }

                else -> {
                    viewModel.mutableMessages.value = ConsumableEvent(
                        AccountEvent.ShowMessage(
                            null,
                            viewModel.resourceUtil.getContextString(R.string.error_processing_request_android)
                        )
                    )
                }
            }
        }
    }
}
