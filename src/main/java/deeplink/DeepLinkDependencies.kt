/*
 * Holds the remote config helper and the order repository that deep link actions read.
 */
package deeplink

import app.order.OrderRepository
import app.remoteconfig.RemoteConfigHelper

class DeepLinkDependencies(
    val firebaseRemoteConfigHelper: RemoteConfigHelper,
    val orderRepository: OrderRepository
)
