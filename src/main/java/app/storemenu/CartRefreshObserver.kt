package app.storemenu

import com.alvolio.storemenu.OnlineStoreMenuFragment

/**
 * Re-emits the same cart so its observers redraw. False values are ignored.
 */
class CartRefreshObserver(val fragment: OnlineStoreMenuFragment) : (Boolean) -> Unit {

    override fun invoke(t: Boolean) {
        if (t == true) {
            fragment.menuViewModel.apply {
                // Re-emit the current cart to the cart observers
                cartLiveData.value = cart
            }
        }
    }
}
