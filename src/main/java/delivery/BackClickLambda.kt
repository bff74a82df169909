/*
 * Button callback that ignores the clicked id and runs the fragment's back-from-instructions
 * handler.
 */
package delivery

import com.alvolio.delivery.DeliveryAddressDetailsFragment

class BackClickLambda(private val fragment: DeliveryAddressDetailsFragment) : (Int) -> Unit {
    override fun invoke(id: Int) {
        fragment.onBackClickDeliveryInstructions()
    }
}
