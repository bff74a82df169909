package app.ui.helpers

import android.view.View

/**
 * Enables the view again; posted with a delay after a tap disabled it, so a double tap adds once.
 */
class ViewRunnable(private val view: View) : Runnable {
    override fun run() {
        view.isEnabled = true
    }
}
