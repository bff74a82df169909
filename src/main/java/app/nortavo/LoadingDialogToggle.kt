/*
 * Shows the fragment's stateHolder on its child fragment manager when passed true, and dismisses
 * it when passed false.
 */
package app.nortavo

import com.alvolio.storemenu.cpb.NortaVoBuilderFragment

class LoadingDialogToggle(val fragment: NortaVoBuilderFragment) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        val throb = fragment.stateHolder
        if (visible) {
            throb.show(fragment.childFragmentManager)
        } else throb.dismiss()
    }

}
