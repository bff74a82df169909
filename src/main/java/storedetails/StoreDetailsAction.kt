/*
 * Names the twelve commands that StoreActionHandler carries out on the store details screen. Each
 * is a data object without fields, so actions compare by type and print by name.
 */
package storedetails

sealed class StoreDetailsAction {
    data object ShowGenericToast : StoreDetailsAction()

    data object DismissStoreHoursAmenities : StoreDetailsAction()

    data object PopUpStoreHoursAmenities : StoreDetailsAction()

    data object ChangeStore : StoreDetailsAction()

    data object DistantStoreWarning : StoreDetailsAction()

    data object LaunchStoreDirections : StoreDetailsAction()

    data object StartNortaVoURL : StoreDetailsAction()

    data object UpdateUI : StoreDetailsAction()

    data object FutureDateTimePicker : StoreDetailsAction()

    data object ViewOfflineStoreMenu : StoreDetailsAction()

    data object ViewOnlineStoreMenu : StoreDetailsAction()

    data object ViewReorderMenu : StoreDetailsAction()
}
