package app.checkout.ui

interface ContinueOrGoBackCallback : Callback {
    /**
     * One method serves both outcomes; the implementer decides which applies.
     */
    fun onContinueOrGoBack()
}
