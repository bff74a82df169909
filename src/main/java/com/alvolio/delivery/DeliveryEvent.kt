package com.alvolio.delivery

/**
 * Emitted through deliveryEvents wrapped in ConsumableEvent. updateDeliveryOptions yields either
 * ViewReorderMenu or ViewOnlineStoreMenu, and a failed delivery check yields
 * ResetDeliveryAddressDetails.
 */
sealed class DeliveryEvent {
    data object ViewOnlineStoreMenu : DeliveryEvent()

    data object ViewReorderMenu : DeliveryEvent()

    data object ShowSmartDeliverySelection : DeliveryEvent()

    data object ShowDeliveryInstructions : DeliveryEvent()

    data object ShowDeliveryAddressDetails : DeliveryEvent()

    data object ResetDeliveryAddressDetails : DeliveryEvent()

    data object ShowFutureDateTimePicker : DeliveryEvent()

    data object OnSaveDeliveryInstructions : DeliveryEvent()

    data object OnBackClickDeliveryInstructions : DeliveryEvent()

    data object ShowInstructionsFromDeepLink : DeliveryEvent()

    data object ChangeStore : DeliveryEvent()

    // The names the delivery-time binding gives two of the events above.
    companion object {
        @JvmField
        val CHANGE_DELIVERY_ADDRESS: DeliveryEvent = ChangeStore

        @JvmField
        val SHOW_FUTURE_DATE_TIME_PICKER: DeliveryEvent = ShowFutureDateTimePicker

        /** Leaving the delivery instructions without saving. */
        @JvmField
        val Cancel: DeliveryEvent = OnBackClickDeliveryInstructions
    }
}

/** The entry screen's name for the deep-link instructions event. */
val ShowInstructionsFromDeepLink: DeliveryEvent = DeliveryEvent.ShowInstructionsFromDeepLink
