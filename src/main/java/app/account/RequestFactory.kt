/*
 * Builds customer-info requests by pairing the given customer id with this device's UUID.
 */
package app.account

import app.device.DeviceInfoProvider
import com.alvolio.webservice.json.GetCustomerInfoRequest

class RequestFactory(
    val deviceHelper: DeviceInfoProvider,
) {
    fun createRequest(customerId: String) = GetCustomerInfoRequest(customerId, deviceHelper.getDeviceUuid())
}
