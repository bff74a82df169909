/*
 * When the Boolean data is true, marks the order confirmation header's save button as saved by
 * setting a check icon and the saved text; false leaves the button unchanged.
 */
package confirmorder

import androidx.appcompat.content.res.AppCompatResources
import com.alvolio.R
import com.alvolio.confirmorder.OrderConfirmationActivity

internal class OrderSavedCallback(private val activity: OrderConfirmationActivity) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        if (data as Boolean) {
            activity.binding.headerLayoutBinding.saveButton.icon =
                    AppCompatResources.getDrawable(activity, R.drawable.circle_check)
            activity.binding.headerLayoutBinding.saveButton.text = activity.getString(R.string.confrm_saved)
        }
    }
}
