package app.storesearch

import com.alvolio.webservice.json.StoreInfo

/**
 * A store card's taps report the store tied to the card (StoreCardBinding.onClick).
 */
interface StoreSelectionListener {
    fun onStoreSelected(storeInfo: StoreInfo)
    fun onStoreUpdated(storeInfo: StoreInfo)
}
