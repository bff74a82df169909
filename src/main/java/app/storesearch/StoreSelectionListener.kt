package app.storesearch

import com.alvolio.webservice.json.StoreInfo

/**
 * StoreInfoViewCommand calls onStoreSelected with the store tied to its card.
 */
interface StoreSelectionListener {
    fun onStoreSelected(storeInfo: StoreInfo)
    fun onStoreUpdated(storeInfo: StoreInfo)
}
