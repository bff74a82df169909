/*
 * Each function here only calls the like-named extension on its first argument and passes the
 * other arguments through unchanged, so its result and its handling of nulls, hidden views or a
 * missing context are those of the extension.
 */
package app.ui.helpers

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding

// ViewUtilsKt's helpers in the form that takes the view, context or activity as an argument, as many
// callers call them.
fun showView(view: View) = view.showView()

fun hideView(view: View) = view.hideView()

fun makeInvisible(view: View) = view.makeInvisible()

fun isVisible(view: View): Boolean = view.isVisible()

fun toStringOrEmpty(value: Any?): String = value.toStringOrEmpty()

/**
 * The context may be null and is handed on as it is; a caller that leaves out the title passes
 * null.
 */
fun showAlertDialog(context: Context?, message: String, showCancel: Boolean, title: String? = null) =
    context.showAlertDialog(message, showCancel, title)

fun showBrowserErrorDialog(context: Context) = context.showBrowserErrorDialog()

inline fun <reified T : ViewDataBinding> setContentViewBinding(activity: Activity, layoutResId: Int): T =
    activity.setContentViewBinding(layoutResId)

fun hideKeyboard(view: View) = view.hideKeyboard()
fun showKeyboard(view: View) = view.showKeyboard()
fun logException(e: Exception) = e.logException()
fun showToast(context: Context, duration: Int, message: String?) = context.showToast(duration, message)
