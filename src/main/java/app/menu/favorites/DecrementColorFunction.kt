/*
 * Colors the quantity picker's decrement button to show whether the quantity can go lower, orange
 * when the flag is true and charcoal gray when it is false.
 */
package app.menu.favorites

import android.widget.Button
import androidx.core.content.ContextCompat
import com.alvolio.R
import com.alvolio.storemenu.menuitemdetails.MenuItemDetailsFragment

class DecrementColorFunction(private val fragment: MenuItemDetailsFragment) : (Boolean) -> Unit {
    override fun invoke(canDecrement: Boolean) {
        // If the picker holds no view with the decrement id, findViewById returns null and the
        // call changes nothing.
        fragment.binding.quantityPicker.findViewById<Button>(R.id.decrement)?.run {
            if (canDecrement) {
                setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.lce_orange))
            } else {
                setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.charcoal_gray))
            }
        }
    }
}
