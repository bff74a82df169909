/*
 * Reads the details screen's navigation argument from a Bundle, and sets isSmartAddressSelected to
 * false when the key is missing.
 */
package delivery

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavArgs

data class DeliveryAddressDetailsFragmentArgs(
  val isSmartAddressSelected: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
@SuppressLint("RestrictedApi")
    fun fromBundle(bundle: Bundle): DeliveryAddressDetailsFragmentArgs {
      bundle.classLoader = DeliveryAddressDetailsFragmentArgs::class.java.classLoader
      val __isSmartAddressSelected : Boolean
      // A missing key yields false, the same value as the constructor default, so a bundle without
      // the key matches a default-built instance.
      if (bundle.containsKey("isSmartAddressSelected")) {
        __isSmartAddressSelected = bundle.getBoolean("isSmartAddressSelected")
      } else {
        __isSmartAddressSelected = false
      }
      return DeliveryAddressDetailsFragmentArgs(__isSmartAddressSelected)
    }
  }
}
