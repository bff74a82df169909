/*
 * Callback type with a single action hook that does nothing unless overridden.
 */
package app.checkout.ui

import ui.Callback

interface ActionCallback : Callback {

    fun onAction() {}
}
