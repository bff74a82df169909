/*
 * On true, shows PrizeOfferDialogFragment at once through the activity's fragment manager, then
 * closes the message dialog.
 */
package app.galbemex

import androidx.fragment.app.DialogFragment

internal class ShowOfferDialogOnTrue(private val fragment: PrizeMessageDialogFragment) : (Boolean) -> Unit {

    override fun invoke(show: Boolean) {
        when (show) {
            true -> {
                val offerDialog: DialogFragment = PrizeOfferDialogFragment()
                fragment.activity?.supportFragmentManager?.let {
                    offerDialog.showNow(it, "Prize_Offer_Dialog")
                }
                // This runs even when the activity is gone and the offer dialog was therefore not
                // shown.
                fragment.dialog.dismiss()
            }

            else -> { }
        }
    }
}
