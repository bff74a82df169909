/*
 * Reads, writes and clears the customer's session state held in preferences: the current delivery
 * customer, the per-country current delivery address, the previous store and several flags. Each
 * helper passed in supplies its own preference store, and this class reads and writes those stores
 * directly with fixed keys. clearSession removes these keys and the store data, and removes the
 * promo code only on request. The getters return null when their key is missing, so reads after a
 * clear yield null.
 */
package app.delivery

import timber.log.Timber

import app.device.PromoCodeManager
import app.prefs.PreferenceStore
import com.alvolio.data.PreviousDeliveryAddressHelper
import com.alvolio.data.PreviousStore
import com.alvolio.data.Store
import com.alvolio.webservice.json.DeliveryAddress
import com.alvolio.webservice.json.DeliveryCustomer

class CustomerSessionManager(
    val storeDataHelper: StoreDataHelper,
    val promoCodeRetainerHelper: PromoCodeManager,
    val deliveryCustomerDataHelper: DeliveryCustomerDataHelper,
    val currentDeliveryAddressHelper: CurrentDeliveryAddressHelper,
    val previousDeliveryAddressHelper: PreviousDeliveryAddressHelper,
    val sharedPreferencesHelper: PreferenceStore,
    val previousDeliveryAddressMigration: PreviousDeliveryAddressMigration
) {
    /** The delivery entry screen's name for the store helper. */
    val storeHelper get() = storeDataHelper

    /**
     * Removes the customer, the current country's address, the store data and four flags. Removing
     * "Disable_Abandon_Cart" lets RalreLio schedule abandoned-cart reminders again, because it
     * reads that flag with a default of false.
     */
    fun clearSession(clearPromoCode: Boolean) {
        if (clearPromoCode) {
            promoCodeRetainerHelper.sharedPreferencesHelper.remove("promo_code")
        }
        deliveryCustomerDataHelper.sharedPreferencesHelper.remove("current_delivery_customer_pref_key")

        // The key depends on the current country, so only that country's address is removed;
        // addresses saved under other countries stay.
        val currentDeliveryAddressKey = currentDeliveryAddressHelper.getCurrentDeliveryAddressKey()
        currentDeliveryAddressHelper.sharedPreferencesHelper.remove(currentDeliveryAddressKey)

        // The clearPromoCode flag is also passed to clearStore; "promo_code" above is removed only
        // when it is set.
        storeDataHelper.clearStore(clearPromoCode)
        sharedPreferencesHelper.remove("cartCache")
        sharedPreferencesHelper.remove("inStorePaymentSelected")
        sharedPreferencesHelper.remove("Disable_Abandon_Cart")
        sharedPreferencesHelper.remove("disable_smartstore")
    }

    /** The delivery details binding's name for the address below. */
    fun getDeliveryAddress(): DeliveryAddress? = getCurrentDeliveryAddress()

    /**
     * Returns the address only when the key exists and the value read is a DeliveryAddress; a
     * missing key or any other read result gives null.
     */
    fun getCurrentDeliveryAddress(): DeliveryAddress? {
        // If there is an existing current delivery address, return it.
        val currentDeliveryAddressKey = currentDeliveryAddressHelper.getCurrentDeliveryAddressKey()
        if (currentDeliveryAddressHelper.sharedPreferencesHelper.hasKey(currentDeliveryAddressKey)) {
            val deliveryAddress = currentDeliveryAddressHelper.sharedPreferencesHelper.readObject(
                DeliveryAddress::class.java,
                currentDeliveryAddressHelper.getCurrentDeliveryAddressKey()
            )

            if (deliveryAddress is DeliveryAddress) {
                return deliveryAddress
            }
        }

        return null
    }

    /**
     * Returns null when the key is absent; otherwise the read result is cast directly, so unlike
     * getCurrentDeliveryAddress a value that is not a DeliveryCustomer throws instead of yielding
     * null.
     */
    fun getCurrentDeliveryCustomer(): DeliveryCustomer? {
        var currentDeliveryCustomer: DeliveryCustomer? = null

        if (deliveryCustomerDataHelper.sharedPreferencesHelper.hasKey("current_delivery_customer_pref_key")) {
            Timber.tag("SHAREDPREF").d(" - getCurrentDeliveryCustomer")
            currentDeliveryCustomer = deliveryCustomerDataHelper.sharedPreferencesHelper.readObject(
                DeliveryCustomer::class.java,
                "current_delivery_customer_pref_key"
            ) as DeliveryCustomer
        }

        return currentDeliveryCustomer
    }

    /**
     * True only when a previous-store collection is saved and its storeId equals the given store's
     * locationNumber; a missing key, a null collection or a null previousStore gives false.
     */
    fun isPreviousStore(store: Store): Boolean {
        var isPrevious = false

        var previousStore: PreviousStore? = null

        // Check for the key before deserializing the stored collection
        if (storeDataHelper.sharedPreferencesHelper.hasKey(storeDataHelper.getPreviousStoreKey())) {
            previousStore = storeDataHelper.getPreviousStoreCollection()?.previousStore
        }
        if (null != previousStore) {
            if (store.locationNumber == previousStore.storeId) {
                isPrevious = true
            }
        }

        return isPrevious
    }

    /**
     * Overwrites the customer under the same key that getCurrentDeliveryCustomer reads and
     * clearSession removes.
     */
    fun saveCurrentDeliveryCustomer(deliveryCustomer: DeliveryCustomer) {
        Timber.tag("SHAREDPREF").d(" - saveCurrentDeliveryCustomer - deliveryCustomer")

        deliveryCustomerDataHelper.sharedPreferencesHelper.writeObject(
            deliveryCustomer,
            "current_delivery_customer_pref_key"
        )
    }

    val deliveryLocalDataSource: DeliveryCustomerDataHelper get() = deliveryCustomerDataHelper
}
