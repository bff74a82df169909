/*
 * Callback that dismisses the prize message dialog when given true and ignores false.
 */
package app.galbemex

internal class DismissMessageOnTrue(private val fragment: PrizeMessageDialogFragment) : (Boolean) -> Unit {

    override fun invoke(dismiss: Boolean) {
        when (dismiss) {
            true -> fragment.dismiss()
            else -> { }
        }
    }
}
