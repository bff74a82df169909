/*
 * Rebuilds the bottom sheet's navigation arguments from a Bundle. navigationArguments is optional
 * and falls back to true, while orderStep must be present, of a Parcelable or Serializable type,
 * and non-null, or fromBundle throws.
 */
package com.alvolio.common.datetimepicker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.alvolio.common.OrderStep
import java.io.Serializable

data class DateTimePickerBottomSheetArgs(
  val orderStep: OrderStep,
  val navigationArguments: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DateTimePickerBottomSheetArgs {
      // Set before any read so the bundle can restore the stored OrderStep object with this class
      // loader.
      bundle.classLoader = DateTimePickerBottomSheetArgs::class.java.classLoader
      val __navigationArguments : Boolean
      if (bundle.containsKey("navigationArguments")) {
        __navigationArguments = bundle.getBoolean("navigationArguments")
      } else {
        __navigationArguments = true
      }
      if (!bundle.containsKey("orderStep")) {
        throw IllegalArgumentException("Required argument \"orderStep\" is missing and does not have an android:defaultValue")
      }
      // The check is on the OrderStep class itself, not on the stored value, so it fails for every
      // bundle if the type qualifies as neither.
      if (!Parcelable::class.java.isAssignableFrom(OrderStep::class.java) &&
          !Serializable::class.java.isAssignableFrom(OrderStep::class.java)) {
        throw UnsupportedOperationException(OrderStep::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A key that is present but holds null gets past the containsKey check and is rejected here.
      val __orderStep = bundle.get("orderStep") as OrderStep?
      if (__orderStep == null) {
        throw IllegalArgumentException("Argument \"orderStep\" is marked as non-null but was passed a null value.")
      }
      return DateTimePickerBottomSheetArgs(__orderStep, __navigationArguments)
    }
  }
}
