package app.checkout

interface TipSelectionListener {
    fun onCancel()
    /**
     * Since defaulted tips come first, callers must pass index by name.
     */
    fun onTipAmountSelect(flatTip: Double = 0.0, percentTip: Double = 0.0, index: Int)
}
