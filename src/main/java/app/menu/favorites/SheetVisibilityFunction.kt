/*
 * Shows the helper sheet in the fragment's child fragment manager when the flag is true and
 * dismisses it when the flag is false.
 */
package app.menu.favorites

import com.alvolio.storemenu.menuitemdetails.MenuItemDetailsFragment

class SheetVisibilityFunction(
    private val fragment: MenuItemDetailsFragment,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (visible) {
            fragment.helperLazy.value.show(fragment.childFragmentManager)
        } else {
            fragment.helperLazy.value.dismiss()
        }
    }
}
