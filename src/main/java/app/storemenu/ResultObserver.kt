package app.storemenu

import com.alvolio.storemenu.OnlineStoreMenuFragment

/**
 * Applies the favorite order UI on the first true result only. False keeps the observer attached
 * so a later true still arrives.
 */
class ResultObserver(val fragment: OnlineStoreMenuFragment) : (Boolean) -> Unit {
    override fun invoke(boolean: Boolean) {
        if (boolean == true) {
            fragment.setFavoriteOrderUi()

            // Remove the observer to prevent it from being triggered again
            fragment.favoriteViewModel.resultLiveData.removeObservers(fragment.viewLifecycleOwner)
        }
    }
}
