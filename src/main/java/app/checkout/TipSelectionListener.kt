/*
 * Callbacks for a tip picker: cancellation, or a chosen amount, percentage and index.
 */
package app.checkout

interface TipSelectionListener {
    fun onCancel()
    fun onTipAmountSelect(amount: Double = 0.0, percentage: Double = 0.0, tipIndex: Int)
}
