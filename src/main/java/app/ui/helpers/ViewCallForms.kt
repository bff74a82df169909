package app.ui.helpers

import android.content.Context
import android.view.View

// The helpers above in the form that takes the view (or value) as an argument, as many callers
// call them.
fun showView(view: View) = view.showView()

fun hideView(view: View) = view.hideView()

fun makeInvisible(view: View) = view.makeInvisible()

fun isVisible(view: View): Boolean = view.isVisible()

fun toStringOrEmpty(value: Any?): String = value.toStringOrEmpty()

fun showAlertDialog(context: Context?, message: String, showCancel: Boolean, title: String? = null) =
    context.showAlertDialog(message, showCancel, title)

fun showBrowserErrorDialog(context: Context) = context.showBrowserErrorDialog()
