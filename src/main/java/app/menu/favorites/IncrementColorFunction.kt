/*
 * Colors the quantity picker's increment button to show whether the quantity can go higher, orange
 * when the flag is true and charcoal gray when it is false.
 */
package app.menu.favorites

import android.widget.Button
import androidx.core.content.ContextCompat
import com.alvolio.R
import com.alvolio.storemenu.menuitemdetails.MenuItemDetailsFragment

class IncrementColorFunction(
    private val fragment: MenuItemDetailsFragment,
) : (Boolean) -> Unit {
    override fun invoke(canIncrement: Boolean) {
        // If the picker holds no view with the increment id, findViewById returns null and the
        // call changes nothing.
        fragment.binding.quantityPicker.findViewById<Button>(R.id.increment)?.run {
            if (canIncrement) {
                setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.lce_orange))
            } else {
                setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.charcoal_gray))
            }
        }
    }
}
