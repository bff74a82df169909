/*
 * Shows the fragment's throbber while loading is true and hides it when loading is false.
 */
package app.storemenu

import com.alvolio.storemenu.OfflineStoreMenuFragment

class ThrobberVisibilityLambda(
    private val fragment: OfflineStoreMenuFragment
) : (Boolean?) -> Unit {
    override fun invoke(isLoading: Boolean?) {
        // The !! throws NullPointerException when null is passed.
        if (isLoading!!)
            fragment.showThrobber()
        else
            fragment.hideThrobber()
    }
}
