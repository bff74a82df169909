package app.ui.helpers

import android.view.View

/** Consumes a long click so that nothing (such as a toolbar tooltip) happens. */
class SuppressLongClick : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean = true
}
