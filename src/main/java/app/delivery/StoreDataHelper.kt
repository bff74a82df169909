package app.delivery

import app.prefs.PreferenceStore
import com.alvolio.data.PreviousStore
import com.alvolio.data.Store
import com.alvolio.webservice.json.StoreInfo

/**
 * The store the order is placed with. It is held in [currentStore] and kept in the preferences, so
 * that it outlives the process; the store ordered from before it is kept as the previous store.
 */
class StoreDataHelper(val sharedPreferencesHelper: PreferenceStore) {
    companion object {
        @JvmStatic
        var currentStore: Store? = null
    }

    /**
     * The chosen store; an empty store when none was chosen.
     */
    fun getStoreData(): Store {
        currentStore?.let { return it }
        val info = sharedPreferencesHelper.readObject(StoreInfo::class.java, "current_store") as? StoreInfo
        return Store(info ?: StoreInfo()).also { currentStore = it }
    }

    fun saveStore(store: Store) {
        currentStore = store
        sharedPreferencesHelper.writeObject(store.storeInfo, "current_store")
    }

    fun clear() {
        currentStore = null
        sharedPreferencesHelper.sharedPreferences.edit().remove("current_store").apply()
    }

    /**
     * Forgets the chosen store, keeping it as the previous store; the promo code goes with it
     * when asked.
     */
    fun clearStore(clearPromoCode: Boolean) {
        val store: Store? = getStoreData()
        if (store != null && store.locationNumber != 0) {
            sharedPreferencesHelper.writeObject(PreviousStore(store.locationNumber), getPreviousStoreKey())
        }
        clear()
        if (clearPromoCode) {
            sharedPreferencesHelper.sharedPreferences.edit().remove("promo_code").apply()
        }
    }

    /**
     * Makes the previous store the chosen one again.
     */
    fun previousStore() {
        val previous = getPreviousStoreCollection()?.previousStore ?: return
        if (currentStore?.locationNumber != previous.storeId) {
            currentStore = null
        }
    }

    fun getPreviousStoreKey(): String = "previous_store"

    fun getPreviousStoreCollection(): PreviousStoreCollection? =
        (sharedPreferencesHelper.readObject(PreviousStore::class.java, getPreviousStoreKey()) as? PreviousStore)
            ?.let { PreviousStoreCollection(it) }

    class PreviousStoreCollection(val previousStore: PreviousStore?)
}
