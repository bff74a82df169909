/*
 * Reacts to a flavor radio button being checked by marking that a flavor was chosen and publishing
 * the matching flavor item as the view model's selected item.
 */
package app.menu.favorites

import android.widget.RadioGroup
import com.alvolio.storemenu.menuitemdetails.MenuItemDetailsFragment

class FlavorCheckedListener(private val fragment: MenuItemDetailsFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(radioGroup: RadioGroup?, checkedId: Int) {
        with(fragment.viewModel) {
            this.flavorSelected = true
            // checkedId serves as an index into flavorMenuItems, so each radio button's id must
            // equal its flavor's position; with no flavor list the selected item becomes null.
            this.selectedItemLiveData.value = flavorMenuItems?.get(checkedId)
        }
    }
}
