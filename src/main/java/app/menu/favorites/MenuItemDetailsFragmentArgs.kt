/*
 * Rebuilds the details screen's navigation arguments from a Bundle. fromOnlineMenu is optional and
 * is true when the key is absent. selectedMenuItem is required and must be non-null, and MenuItem
 * must be Parcelable or Serializable for it to be read.
 */
package app.menu.favorites

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.alvolio.webservice.json.MenuItem
import java.io.Serializable

/**
 * Generated class from navigating from one Fragment to another using safe args.
 */
data class MenuItemDetailsFragmentArgs(
    val selectedMenuItem: MenuItem,
    val fromOnlineMenu: Boolean,
) : NavArgs {
    companion object {
        /**
         * Generated method to create arguments class from a bundle.
         */
        @JvmStatic
        @Suppress("BundleGetIntentParcelableCompatibility")
        fun fromBundle(bundle: Bundle): MenuItemDetailsFragmentArgs {
            // The class loader is set before any read so the Bundle can unmarshal MenuItem, an app
            // class that the framework's own loader cannot resolve.
            bundle.classLoader = MenuItemDetailsFragmentArgs::class.java.classLoader
            // Example: a bundle holding only selectedMenuItem gives fromOnlineMenu = true, while a
            // stored false is kept as false.
            val fromOnlineMenu: Boolean = if (bundle.containsKey("fromOnlineMenu")) {
                bundle.getBoolean("fromOnlineMenu")
            } else {
                true
            }
            val selectedMenuItem: MenuItem?
            if (!bundle.containsKey("selectedMenuItem")) {
                throw IllegalArgumentException("Required argument \"selectedMenuItem\" is missing and does not have an" +
                    " android:defaultValue")
            } else {
                // The type check looks only at the MenuItem class, so it gives the same result on
                // every call; the cast throws ClassCastException if another type was stored under
                // the key.
                selectedMenuItem =
                    if (Parcelable::class.java.isAssignableFrom(MenuItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(MenuItem::class.java)
                    ) {
                        bundle.get("selectedMenuItem") as MenuItem?
                    } else {
                        throw UnsupportedOperationException(MenuItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                    }
                // A key that is present but holds null passes the containsKey check, so null is
                // rejected separately here.
                if (selectedMenuItem == null) {
                    throw IllegalArgumentException("Argument \"selectedMenuItem\" is marked as non-null but was " +
                        "passed a null value.")
                }
            }
            return MenuItemDetailsFragmentArgs(selectedMenuItem, fromOnlineMenu)
        }
    }
}
