/*
 * Applies a set of manual-entry form errors to the street, city, state and zip code fields. The
 * same rule runs once for each field. A non-blank message becomes the field layout's error, and an
 * accessibility content description is built from a string resource formatted with that field's
 * hint. A null or blank message clears the error instead. Each field is handled on its own, so one
 * call can set some errors and clear others.
 */
package delivery

import com.alvolio.R
import com.alvolio.delivery.DeliveryAddressManualEntryFragment

class ManualEntryErrorHandler(
    private val fragment: DeliveryAddressManualEntryFragment
) : (Any?) -> Unit {
    override fun invoke(manualEntryFormErrors: Any?) {

        // The incoming value must be a DeliveryAddressManualEntryFormErrors; any other type, or
        // null, makes the cast below throw. The smart cast then lets the later fields be read
        // without casting again.
        fragment.binding.run {

            (manualEntryFormErrors as DeliveryAddressManualEntryFormErrors).streetErrorMessage
                .let {

                    if (!it.isNullOrBlank()) {
                        streetLayout.error = it

                        // The field's hint fills the resource's format argument, so each
                        // description names its own field.
                        val errorString = fragment.resources.getString(
                            R.string.addcrd_cvv_required_error_android,
                            streetInput.hint
                        )
                        streetLayout.errorContentDescription = errorString
                    } else {
                        streetLayout.error = null
                    }
                }

            manualEntryFormErrors.cityErrorMessage
                .let {

                    if (!it.isNullOrBlank()) {
                        cityLayout.error = it

                        val errorString = fragment.resources.getString(
                            R.string.addcrd_cvv_required_error_android,
                            cityInput.hint
                        )
                        cityLayout.errorContentDescription = errorString
                    } else {
                        cityLayout.error = null
                    }
                }

            manualEntryFormErrors.stateErrorMessage
                .let {

                    if (!it.isNullOrBlank()) {
                        stateLayout.error = it

                        val errorString = fragment.resources.getString(
                            R.string.addcrd_cvv_required_error_android,
                            stateInput.hint
                        )
                        stateLayout.errorContentDescription = errorString
                    } else {
                        stateLayout.error = null
                    }
                }

            manualEntryFormErrors.zipCodeErrorMessage
                .let {

                    if (!it.isNullOrBlank()) {
                        zipCodeLayout.error = it

                        val errorString = fragment.resources.getString(
                            R.string.addcrd_cvv_required_error_android,
                            zipCodeInput.hint
                        )
                        zipCodeLayout.errorContentDescription = errorString
                    } else {
                        zipCodeLayout.error = null
                    }
                }
        }
    }
}
