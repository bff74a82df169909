/*
 * Builds the NIT validation request from the entered customer data, adding the signed-in account's
 * email, the store's location number and the device UUID. Only this request-assembly step lives
 * here.
 */
package app.injection5

import app.device.DeviceInfoProvider
import com.alvolio.checkout.Factura
import com.alvolio.checkout.FacturaCustomer
import com.alvolio.checkout.ValidateNITRequest
import com.alvolio.data.Store
import com.alvolio.util.AccountManager

class NitRequestHelper(private val store: Store, private val accountUtil: AccountManager, private val deviceHelper: DeviceInfoProvider) {

    /**
     * The email is null when no account is set; the other three values are read fresh on every
     * call.
     */
    fun getValidateNITRequest(facturaCustomer: FacturaCustomer): ValidateNITRequest {
        val deviceuuid = deviceHelper.getDeviceUuid()
        return ValidateNITRequest(
            accountUtil.account?.emailAddress,
            Factura(facturaCustomer = facturaCustomer),
            store.locationNumber,
            deviceuuid
        )
    }
}
