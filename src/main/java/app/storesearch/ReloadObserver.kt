package app.storesearch

import com.alvolio.search.StoreSearchFragment

/**
 * Clears the search query when a reload is requested
 */
internal class ReloadObserver(private val fragment: StoreSearchFragment) :
    (Boolean) -> Unit {
    override fun invoke(reload: Boolean) {
        // Only true clears the query; false is ignored.
        if (reload) {
            fragment.clearSearchQuery()
        }
    }
}
