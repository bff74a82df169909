/*
 * Groups the account manager, store, device info and order repository so they travel as one value.
 */
package delivery

import app.device.DeviceInfoProvider
import app.order.OrderRepository
import com.alvolio.data.Store
import com.alvolio.util.AccountManager

class DeliveryDependencies(
    val accountUtil: AccountManager,
    val store: Store,
    val deviceHelper: DeviceInfoProvider,
    val orderRepository: OrderRepository,
)
