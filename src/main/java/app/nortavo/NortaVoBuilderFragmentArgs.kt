/*
 * Reads the builder screen's navigation arguments from a Bundle: a required, non-null menuItemCode
 * and an optional menuItem. fromBundle throws IllegalArgumentException when the code key is absent
 * or holds null. It throws UnsupportedOperationException if MenuItem is neither Parcelable nor
 * Serializable. An absent menuItem key yields null.
 */
package app.nortavo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.alvolio.webservice.json.MenuItem
import java.io.Serializable

data class NortaVoBuilderFragmentArgs(
    val menuItemCode: String,
    val menuItem: MenuItem?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NortaVoBuilderFragmentArgs {
            // The class loader is set before any read so that a stored MenuItem can be restored as
            // an app class.
            bundle.setClassLoader(NortaVoBuilderFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("menuItemCode")) {
                throw IllegalArgumentException(
                    "Required argument \"menuItemCode\" is missing and does not have an android:defaultValue"
                )
            }
            val menuItemCode = bundle.getString("menuItemCode")
                ?: throw IllegalArgumentException(
                    "Argument \"menuItemCode\" is marked as non-null but was passed a null value."
                )
            val menuItem: MenuItem?
            if (bundle.containsKey("menuItem")) {
                // This type check runs only when a menuItem key is present.
                if (!Parcelable::class.java.isAssignableFrom(MenuItem::class.java) &&
                    !Serializable::class.java.isAssignableFrom(MenuItem::class.java)
                ) {
                    throw UnsupportedOperationException(
                        MenuItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A menuItem key that is present but holds null also yields null.
                @Suppress("DEPRECATION")
                menuItem = bundle.get("menuItem") as MenuItem?
            } else {
                menuItem = null
            }
            return NortaVoBuilderFragmentArgs(menuItemCode, menuItem)
        }
    }

}
