package app.ui.helpers

import android.view.View

/**
 * Enables the view again when run; posted with a delay after a tap to block repeated taps.
 */
class EnableViewRunnable(private val view: View) : Runnable {
    override fun run() {
        view.isEnabled = true
    }
}
