/*
 * Shows or dismisses the fragment's loading helper, depending on a loading flag that arrives as an
 * untyped value.
 */
package delivery

import com.alvolio.delivery.DeliveryAddressDetailsFragment

//handling the display throbber for delivery details
class DetailsLoadingHandler(
    private val fragment: DeliveryAddressDetailsFragment
) : (Any?) -> Unit {
    override fun invoke(isLoading: Any?) {
        // A null or non-Boolean value makes this cast throw.
        if (isLoading as Boolean) {
            fragment.run {
                cacheHelper.show(childFragmentManager)
            }
        } else {
            fragment.run {
                cacheHelper.dismiss()
            }
        }
    }
}
