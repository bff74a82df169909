/*
 * Callback that shows the fragment's adapter value through its child fragment manager when passed
 * true, and dismisses it when passed false.
 */
package app.account

import com.alvolio.account.FavoriteItemsFragment

class FavoriteItemsThrobberToggle(private val fragment: FavoriteItemsFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            fragment.adapter.value.show(fragment.childFragmentManager)
        } else {
            fragment.adapter.value.dismiss()
        }
    }
}
