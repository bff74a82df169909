/*
 * Callback type whose implementers must supply the retry hook, since it has no default body.
 */
package app.checkout.ui

import ui.Callback

interface ConfirmOrderRetryCallback : Callback {
    fun tryAgainConfirmOrder()
}
