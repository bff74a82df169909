/*
 * Links the most recent order, read from preferences under "PreviousOrder", to the signed-in
 * account by calling the repository on the IO dispatcher. When there is no order number, no
 * request is sent. Every Exception is logged and swallowed, so callers never see a failure from
 * this call.
 */
package app.account

import app.delivery.CoroutinesDispatcherProvider
import app.prefs.PreferenceStore
import com.alvolio.confirmorder.ConfirmOrderModel
import com.alvolio.util.AccountManager
import com.alvolio.webservice.json.LinkOrderToAccountRequest
import kotlinx.coroutines.withContext
import logging.Logger

class LinkOrderToAccountUseCase(
    private val accountRepository: AccountRepository,
    private val accountUtil: AccountManager,
    private val sharedPreferencesHelper: PreferenceStore,
    private val dispatcherProvider: CoroutinesDispatcherProvider
) {
    suspend fun linkOrderToAccount() {
        try {
            withContext(dispatcherProvider.io) {
                val account = accountUtil.account
                // Without an account, accountId and emailAddress are null. A stored object that is
                // not a ConfirmOrderModel yields a null order number through the as? cast.
                val request = LinkOrderToAccountRequest(
                    accountId = account?.aId,
                    uniqueOrderNumber = (sharedPreferencesHelper.readObject(
                        ConfirmOrderModel::class.java,
                        "PreviousOrder"
                    ) as? ConfirmOrderModel)?.uniqueOrderNumber,
                    emailAddress = account?.emailAddress
                )

                // Nothing to link without a previous order
                if (request.uniqueOrderNumber == null) {
                    // Returning from the withContext block skips the repository call and leaves
                    // the IO context.
                    return@withContext null
                }
                accountRepository.linkOrderToAccount(request)
            }
        } catch (e: Exception) {
            // Errors are only logged at debug level, with no retry and no result reported.
            Logger.d(e)
        }
    }
}
