/*
 * Callback that dismisses the given dialog fragment only when it is passed true.
 */
package app.galbemex

class DismissOnTrueHandler(val fragment: PrizeErrorDialogFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) fragment.dismiss()
    }
}
