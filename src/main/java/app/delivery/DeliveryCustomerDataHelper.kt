/*
 * Holds the preference store that CustomerSessionManager uses for the current delivery customer.
 */
package app.delivery

import app.prefs.PreferenceStore

class DeliveryCustomerDataHelper(val sharedPreferencesHelper: PreferenceStore)
