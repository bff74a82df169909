/*
 * Retry callback whose int argument is unused. It builds the custom item before launching, so the
 * price request uses the item as it stood at the tap.
 */
package app.nortavo

import com.alvolio.storemenu.cpb.NortaVoBuilderFragment

// Rebuilds the custom item and reloads it.
class ReloadCustomItemHandler(val fragment: NortaVoBuilderFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.apply {
            viewModel.apply {
                val customItemToCheck = buildCustomItem()
                launchDataLoad {
                    loadCustomItemPrice(customItemToCheck)
                }
            }
        }
    }

}
