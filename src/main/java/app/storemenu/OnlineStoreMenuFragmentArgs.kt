/*
 * Navigation arguments for the online store menu, holding whether it was opened from reorder.
 * fromBundle rebuilds them and defaults to false when the key is missing.
 */
package app.storemenu

import android.os.Bundle
import androidx.navigation.NavArgs

data class OnlineStoreMenuFragmentArgs(
    val isFromReorder: Boolean = false
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): OnlineStoreMenuFragmentArgs {
            // The class loader is set before any value is read, so the bundle unmarshals with this
            // app's classes.
            bundle.classLoader = OnlineStoreMenuFragmentArgs::class.java.classLoader
            // Checking the key first means a missing entry falls back explicitly to false rather
            // than to whatever getBoolean returns.
            return if (bundle.containsKey(
                    "isFromReorder"
                )
            )
                OnlineStoreMenuFragmentArgs(
                    bundle.getBoolean(
                        "isFromReorder"
                    )
                )
            else
                OnlineStoreMenuFragmentArgs(
                    false
                )
        }
    }
}
