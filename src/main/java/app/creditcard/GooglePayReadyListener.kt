/*
 * Handles the answer to the Google Pay readiness check. It shows the Google Pay button only when
 * the device is ready, the country's remote config switch is on and the store has a page id. An
 * ApiException from the check is logged, and the button state is left alone.
 */
package app.creditcard

import timber.log.Timber

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

@Suppress("TooGenericExceptionCaught")
private class GooglePayReadyListener(
    private val viewModel: PaymentTokenViewModel,
) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        @Suppress("TooGenericExceptionCaught")
        try {
            val gPayReadyToPayResult =
                task.getResult(
                    ApiException::class.java,
                )
            // A null result leaves the button state unchanged.
            if (gPayReadyToPayResult == null) return

            val gPayPageId =
                viewModel.store.googlePayPageId
            // The switch key is the country code plus a suffix, so code "US" reads
            // "US_googlePayEnabled".
            val googlePayAvailable =
                viewModel.firebaseRemoteConfigHelper.getCountryCode() + "_googlePayEnabled"
            val isRemoteConfigOn =
                viewModel.firebaseRemoteConfigHelper.firebaseRemoteConfig.getBoolean(googlePayAvailable)

            val isGPayReadyAndAvailable = gPayReadyToPayResult && isRemoteConfigOn

            // the button is only shown when a Google Pay page id is configured
            if (isGPayReadyAndAvailable && gPayPageId.isNotBlank()) {
                viewModel.appMarketplace.onGooglePayAvailable()
                viewModel.googlePayButtonVisible.value = true
            }
        } catch (e: ApiException) {
            // Only ApiException is caught here, and other failures from getResult are not handled
            // in this listener.
            Timber.i(e, "GooglePay isReadyToPay failed")
        }
    }
}
