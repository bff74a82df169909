/*
 * Handles the back key on the delivery instructions dialog. It replaces the view model's address
 * with the repository's current one and posts the back-click event that the fragment observes to
 * dismiss itself.
 */
package app.delivery2

import android.content.DialogInterface
import android.view.KeyEvent
import com.alvolio.delivery.DeliveryEvent
import com.alvolio.util.ConsumableEvent

class DeliveryInstructionsKeyListener(
        private val fragment: DeliveryInstructionsFragment,
) : DialogInterface.OnKeyListener {
    /**
     * The condition reduces to a back key with ACTION_UP: the key-up is consumed, while the
     * key-down and all other keys return false and pass through.
     */
    override fun onKey(di: DialogInterface, keyCode: Int, event: KeyEvent): Boolean =
            when {
                (
                        (keyCode == KeyEvent.KEYCODE_BACK) &&
                                !(((event.action == KeyEvent.ACTION_UP).xor(true)))
                        ) -> {
                    fragment.viewModel.run {
                        deliveryAddress = appRepository.getCurrentDeliveryAddress()
                        deliveryResults.value = ConsumableEvent(
                                DeliveryEvent.OnBackClickDeliveryInstructions
                        )
                    }
                    true
                }
                else -> false
            }
}
