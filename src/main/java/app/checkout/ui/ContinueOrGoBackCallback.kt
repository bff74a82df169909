/*
 * Callback type whose implementers must supply the continue-or-go-back hook, since it has no
 * default body.
 */
package app.checkout.ui

import ui.Callback

interface ContinueOrGoBackCallback : Callback {
    fun onContinueOrGoBack()
}
