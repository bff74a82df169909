package com.alvolio.delivery

/**
 * The address details screen's own delivery events, sent through the same deliveryEvents stream:
 * ShowDetails when the screen starts, then NewAddress for an address that has not been shown yet.
 */
sealed class DeliveryDetailsEvent : DeliveryEvent() {
    data object ShowDetails : DeliveryDetailsEvent()

    data object NewAddress : DeliveryDetailsEvent()
}
