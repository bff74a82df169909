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
}
