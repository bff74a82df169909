/*
 * On true, shows PrizeErrorDialogFragment at once through the activity's fragment manager, then
 * closes the message dialog.
 */
package app.galbemex

import androidx.fragment.app.DialogFragment

internal class ShowErrorDialogOnTrue(private val fragment: PrizeMessageDialogFragment) : (Boolean) -> Unit {

    override fun invoke(show: Boolean) {
        when (show) {
            true -> {
                val errorDialog: DialogFragment = PrizeErrorDialogFragment()
                fragment.activity?.supportFragmentManager?.let {
                    errorDialog.showNow(it, "Prize_Error_Dialog")
                }
                // This runs even when the activity is gone and the error dialog was therefore not
                // shown.
                fragment.dialog.dismiss()
            }

            else -> { }
        }
    }
}
