/*
 * Holds state for the QR code screen: the order set by the fragment, the account read once from
 * AccountManager when the view model is created, and a ResourceUtil.
 */
package orderhistory

import androidx.lifecycle.ViewModel
import com.alvolio.util.AccountManager
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.json.Account
import com.alvolio.webservice.json.Order
import javax.inject.Inject

class QrCodeViewModel @Inject constructor(accountUtil: AccountManager, resourceUtil: ResourceUtil) : ViewModel() {

    val resourceUtil: ResourceUtil = resourceUtil
    var order: Order? = null
    val account: Account? = accountUtil.account
}
