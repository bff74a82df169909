/*
 * Callback that dismisses the prize offer dialog when given true and ignores false.
 */
package app.galbemex

internal class DismissOfferOnTrue(private val fragment: PrizeOfferDialogFragment) : (Boolean) -> Unit {

    override fun invoke(dismiss: Boolean) {
        when (dismiss) {
            true -> fragment.dismiss()
            else -> { }
        }
    }
}
