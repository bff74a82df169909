/*
 * Builds the preferences key for the current delivery address, one per country: country "US" gives
 * "current_delivery_address_US".
 */
package app.delivery

import app.factory.LocaleManager
import app.prefs.PreferenceStore
import com.alvolio.util.ResourceUtil

class CurrentDeliveryAddressHelper(val sharedPreferencesHelper: PreferenceStore, val localeManager: LocaleManager, resourceUtil: ResourceUtil) {

    fun getCurrentDeliveryAddressKey() = "current_delivery_address_${localeManager.country}"
}
