package com.alvolio.main

import app.order.OrderRepository
import deeplink.DeepLinkDataHandler

/**
 * The deep link that home still has to act on. The deep-link screen leaves it with the order
 * (OrderRepository.couponInfo); home reads and clears its parts from there.
 */
class DeepLinkHelper(private val orderRepository: OrderRepository) {
    var deepLink: DeepLinkDataHandler?
        get() = orderRepository.couponInfo
        set(value) {
            orderRepository.couponInfo = value
        }

    /** The previous order a reorder link names; cleared on every start of home. */
    var reorderOrderId: String? = null
}
