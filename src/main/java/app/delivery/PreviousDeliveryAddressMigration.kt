package app.delivery

import app.prefs.PreferenceStore

/**
 * The single delivery address that older versions kept under one key; the start moves it into the
 * previous delivery addresses and removes the key.
 */
class PreviousDeliveryAddressMigration(val sharedPreferencesHelper: PreferenceStore) {
    fun key(): String = "previous_delivery_address"
}
