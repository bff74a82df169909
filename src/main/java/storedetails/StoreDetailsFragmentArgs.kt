/*
 * Holds the single navigation argument for the store details screen, rebuilt from a Bundle by
 * fromBundle.
 */
package storedetails

import android.os.Bundle
import androidx.navigation.NavArgs

data class StoreDetailsFragmentArgs(val isLaunchedBySearch: Boolean = false) : NavArgs {
    @Suppress("unused")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoreDetailsFragmentArgs {
            bundle.classLoader = StoreDetailsFragmentArgs::class.java.classLoader
            // A missing key yields false, the same as the constructor default.
            val __isLaunchedBySearch = if (bundle.containsKey("isLaunchedBySearch")) {
                bundle.getBoolean("isLaunchedBySearch")
            } else {
                false
            }
            return StoreDetailsFragmentArgs(__isLaunchedBySearch)
        }
    }
}
