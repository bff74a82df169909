/*
 * Extension helpers for Android UI: hiding and showing the soft keyboard, toggling view
 * visibility, themed AlertDialogs, toasts and snackbars, navigation and back-stack results, and
 * small null and string conversions. Dialogs go through showDialog, which applies the
 * AlertDialogCustom theme and lets a caller's block fill the builder. It then sets the cancel
 * flags on the created dialog and marks its title as a heading. The add…Button helpers wrap
 * lambdas in DialogClickListener. Several helpers have a @JvmName twin that takes the receiver as
 * a parameter, for calls from Java.
 */
@file:JvmName("ViewUtilsKt")

package app.ui.helpers

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.alvolio.R
import com.alvolio.util.AppLogger
import java.util.Locale
import logging.Logger

/**
 * Hides the keyboard for whichever view has focus; with no focused view it does nothing.
 * StackOverflowError is caught on its own because it is an Error, not an Exception; both are only
 * logged.
 */
fun Activity.hideKeyboard() {
    try {
        currentFocus?.let {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
    } catch (e: StackOverflowError) {
        Logger.d(e)
    } catch (e: Exception) {
        Logger.d(e)
    }
}

/**
 * With no activity attached the call is skipped.
 */
fun Fragment.hideKeyboard() {
    // Uses the current-focus variant rather than the FragmentActivity one
    (activity as Activity?)?.hideKeyboard()
}

/**
 * Drops this view's focus, then asks the input method to hide the keyboard bound to its window
 * token; failures are logged, not thrown.
 */
fun View.hideKeyboard() {
    try {
        clearFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(windowToken, 0)
    } catch (e: StackOverflowError) {
        Logger.d(e)
    } catch (e: Exception) {
        Logger.d(e)
    }
}

/**
 * Navigates only when the current destination defines directions.actionId, so a second call after
 * navigation already happened is ignored instead of throwing. With no current destination nothing
 * happens.
 */
fun NavController.navigateIfPossible(directions: NavDirections) {
    currentDestination?.run {
        if (getAction(directions.actionId) != null) {
            navigate(directions)
        }
    }
}

/**
 * Stores the set on the entry below this one, then pops. The order matters because after the pop
 * that entry becomes current, which is where SavedStateClearingCallback removes the key. With no
 * previous entry the set is dropped, but the pop still happens.
 */
fun Fragment.popBackStackWithResult(favoriteUnFavoriteItems: HashSet<*>) {
    findNavController()
        .previousBackStackEntry
        ?.savedStateHandle
        ?.set("favoriteUnFavoriteItems", favoriteUnFavoriteItems)
    findNavController().popBackStack()
}

/**
 * Uses the decor view's window token, so it works even when no view holds focus, unlike the
 * Activity variant.
 */
fun FragmentActivity.hideKeyboard() {
    try {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    } catch (e: StackOverflowError) {
        Logger.d(e)
    } catch (e: Exception) {
        Logger.d(e)
    }
}

/**
 * The title is set only when given, and the cancel button only when showCancel is true.
 */
fun Context?.showAlertDialog(message: String, showCancel: Boolean, title: String? = null) {
    val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogCustom))
    title?.also {
        builder.setTitle(it)
    }
    builder
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, OkClickListener())

    if (showCancel) {
        builder.setNegativeButton(android.R.string.cancel, CancelClickListener())
    }
    // Neither back nor an outside touch closes this dialog; only its buttons do.
    builder.setCancelable(false)
    builder.show()
}

/**
 * Fixed password-reset notice; the null listener means OK only dismisses it.
 */
fun Context.showCheckEmailDialog() {
    AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogCustom))
        .setTitle(R.string.chgpas_reset_password_header_android)
        .setMessage(R.string.chgpas_check_email_text)
        .setPositiveButton(android.R.string.ok, null)
        .setCancelable(false)
        .show()
}

/**
 * Returns the window width in pixels: on API 30 and up from the current window metrics' bounds,
 * before that from the default display's size.
 */
@TargetApi(Build.VERSION_CODES.R)
fun Context.getScreenWidth(): Int {
    val size = Point()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        size.x = this.getWindowManager().getCurrentWindowMetrics().getBounds().width()
        size.y = this.getWindowManager().getCurrentWindowMetrics().getBounds().height()
    } else {
        @Suppress("DEPRECATION")
        this.getWindowManager().getDefaultDisplay().getSize(size)
    }
    return size.x
}

fun Context.getWindowManager(): WindowManager {
    return this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
}

fun Boolean?.unboxBooleanOrFalse(): Boolean {
    return this ?: false
}

@JvmName("unboxBooleanOrFalseOf")
fun unboxBooleanOrFalse(value: Boolean?): Boolean = value.unboxBooleanOrFalse()

fun Double?.orZeroDouble(): Double {
    return this ?: 0.0
}

@JvmName("orZeroDoubleOf")
fun orZeroDouble(value: Double?): Double = value.orZeroDouble()

fun Int?.orZeroInt(): Int {
    return this ?: 0
}

/**
 * Null becomes an empty string, otherwise toString(); toStringOrNull below keeps null instead.
 */
fun Any?.toStringOrEmpty(): String {
    return this?.toString() ?: ""
}

fun Any?.toStringOrNull(): String? {
    return this?.toString()
}

/**
 * Defaults to the platform OK label and a do-nothing handler, so the button just closes the
 * dialog. It returns the builder for chaining, unlike addNeutralButton and addNegativeButton,
 * which return Unit.
 */
fun AlertDialog.Builder.addPositiveButton(
    text: String = context.getString(android.R.string.ok),
    handleClick: (Int) -> Unit = {},
): AlertDialog.Builder = setPositiveButton(text, DialogClickListener(handleClick))

/** The dialog's single button: the platform OK label, running handleClick. */
fun AlertDialog.Builder.addButton(handleClick: (Int) -> Unit) = addPositiveButton(handleClick = handleClick)

/** A cancel button that only closes the dialog. */
fun AlertDialog.Builder.addCancelButton() = addNegativeButton()

/**
 * The label is required; the default handler ignores the click.
 */
fun AlertDialog.Builder.addNeutralButton(
    text: String,
    handleClick: (Int) -> Unit = NoOpIntConsumer,
) {
    setNeutralButton(text, DialogClickListener(handleClick))
}

fun AlertDialog.Builder.addNegativeButton(
    text: String = context.getString(android.R.string.cancel),
    handleClick: (Int) -> Unit = NoOpIntConsumer,
) {
    setNegativeButton(text, DialogClickListener(handleClick))
}

/**
 * Lowercases every word in the default locale, then capitalizes each word's first letter, e.g.
 * "hELLO wORLD" becomes "Hello World". Splitting is on single spaces, so "a  b" gives "A  B" with
 * the empty word kept.
 */
fun String.titleCase(): String =
    this.split(" ").map { it.lowercase(Locale.getDefault()) }.joinToString(" ", transform = CapitalizeFirstLetter)

/**
 * Builds, shows and decorates a themed dialog. The block fills the builder before create(), and
 * its result is ignored, so blocks ending in either a builder-returning or a Unit-returning call
 * both fit.
 */
fun Context.showDialog(
    cancelable: Boolean,
    cancelableOutside: Boolean,
    builderFunction: AlertDialog.Builder.() -> Any,
) {
    val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogCustom))
    builderFunction(builder)
    val dialog = builder.create()
    // These flags are set on the created dialog after the block runs, so any setCancelable inside
    // the block is overridden.
    dialog.setCancelable(cancelable)
    dialog.setCanceledOnTouchOutside(cancelableOutside)
    dialog.show()

    // The title view is looked up after show(); when findViewById returns null, no delegate is
    // attached.
    dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.let {
        ViewCompat.setAccessibilityDelegate(it, HeadingAccessibilityDelegate())
    }
}

/**
 * Neither back nor an outside touch can dismiss this dialog; only its OK button closes it.
 */
fun Context.showBrowserErrorDialog() {
    showDialog(
        false,
        false,
        BrowserErrorDialogBuilder,
    )
}

/**
 * OK-only alert that keeps showAlertDialog's non-cancelable setting.
 */
fun Context.showSimpleAlert(message: String) {
    this.showAlertDialog(message, false)
}

/**
 * Writes visibility only when it differs; hideView and makeInvisible use the same check.
 */
fun View.showView() {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

/**
 * Moves accessibility focus, the item a screen reader reads, to this view; the action's boolean
 * result is ignored.
 */
fun View.requestAccessibilityFocus() {
    this.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
}

fun View.hideView() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

fun View.makeInvisible() {
    if (visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}

/**
 * Focus is requested first so the input method has this view as its target.
 */
fun View.showKeyboard() {
    this.requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
        showSoftInput(
            this@showKeyboard,
            InputMethodManager.SHOW_FORCED,
        )
        toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            InputMethodManager.HIDE_IMPLICIT_ONLY,
        )
    }
}

/**
 * Uses the application context, so the toast does not keep this context, such as an Activity,
 * reachable.
 */
fun Context.showToast(
    @StringRes messageId: Int,
    duration: Int,
) {
    Toast.makeText(applicationContext, messageId, duration).show()
}

/**
 * A null message is shown as an empty string.
 */
fun Context.showToast(
    duration: Int,
    message: String?,
) {
    Toast.makeText(applicationContext, message ?: "", duration).show()
}

fun Context.showToastMessage(duration: Int, message: String?) = showToast(duration, message)

/**
 * Resolves the color through ContextCompat, which applies the context's theme on API 23 and up.
 */
fun TextView.setTextColorRes(
    @ColorRes idRes: Int,
) {
    setTextColor(ContextCompat.getColor(context, idRes))
}

fun setBackgroundColorRes(
    @ColorRes idRes: Int,
    view: View,
) {
    view.setBackgroundColor(ContextCompat.getColor(view.context, idRes))
}

/**
 * Inflates the layout, sets it as the activity's content and returns its binding; T is the binding
 * class generated for layoutResId.
 */
inline fun <reified T : ViewDataBinding> Activity.setContentViewBinding(layoutResId: Int): T {
    return DataBindingUtil.setContentView(this, layoutResId)
}

/**
 * E.g. "Name" becomes "*Name".
 */
fun String.prefixWithAsterisk(): String {
    return "*$this"
}

@JvmName("prefixTextWithAsterisk")
fun prefixWithAsterisk(text: String): String = text.prefixWithAsterisk()

/** The text, or "N/A" when there is none (the order tracking screen's store address and order number). */
fun orNA(text: String?): String = if (text.isNullOrEmpty()) "N/A" else text

/**
 * Gives each direct child a SuppressLongClick listener; nested children and views added later are
 * not covered.
 */
fun Toolbar.suppressToolbarLongClicks() {
    for (i in 0 until this.childCount) {
        this.getChildAt(i).setOnLongClickListener(SuppressLongClick())
    }
}

/**
 * Short snackbar with white text on lce_dark_orange. The text view is found by Material's
 * snackbar_text id and cast to TextView.
 */
fun ViewGroup.showSnackbar(message: String) {
    val snackbar = Snackbar.make(this, message, Snackbar.LENGTH_SHORT)
    val snackbarView = snackbar.view
    val textView =
        snackbarView.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
    textView.setTextColor(ContextCompat.getColor(this.context, R.color.white))
    snackbarView.setBackgroundColor(
            ContextCompat.getColor(
                this.context,
                R.color.lce_dark_orange,
            ),
        )
    snackbar.show()
}

/**
 * Trims, then applies Kotlin's locale-independent lowercase(), e.g. " Foo Bar " gives "foo bar".
 */
fun TextInputEditText.getNormalizedText(): String {
    return text.toString().trim().lowercase()
}

/**
 * Null yields "", otherwise the same trim and lowercase as getNormalizedText.
 */
fun String?.toNormalizedLowercase(): String {
    return this?.trim()?.lowercase() ?: ""
}

/**
 * Sizes are checked first because zip stops at the shorter collection. For example, [1,2] and
 * [2,1] fail, since the pairs (1,2) and (2,1) are unequal. The same instance is equal without a
 * scan.
 */
fun <T> Collection<T>.containsSameElements(other: Collection<T>): Boolean {
    if (this !== other) {
        if (this.size != other.size) {
            return false
        }
        // Compares the elements pairwise in iteration order
        if (asSequence().zip(other.asSequence()).map(PairEqualsFunction).contains(false)) {
            return false
        }
    }
    return true
}

/**
 * Every character must pass isDigit, which accepts any Unicode decimal digit, and the empty string
 * is rejected: "123" is true, while "", "12a" and "-1" are false.
 */
fun String.isNumeric(): Boolean {
    this.forEach {
        if (!it.isDigit()) {
            return false
        }
    }

    return this.isNotEmpty()
}

fun View.isVisible(): Boolean {
    return this.visibility == View.VISIBLE
}

/**
 * Builds screen-space rectangles for both views from getLocationOnScreen plus width and height,
 * and reports whether they overlap. E.g. a 100x50 layout at (0,0) and a 20x20 view at (90,40)
 * share a 10x10 area, so the result is true.
 */
fun LinearLayout.doViewsIntersect(view: TextView): Boolean {
    val location = IntArray(2)
    this.getLocationOnScreen(location)
    val rect1 =
        Rect(
            location[0],
            location[1],
            location[0] + this.width,
            location[1] + this.height,
        )
    val targetIcon = IntArray(2)
    view.getLocationOnScreen(targetIcon)
    targetIcon[0] += 0
    targetIcon[1] += 0
    val rect2 =
        Rect(
            targetIcon[0],
            targetIcon[1],
            targetIcon[0] + view.width,
            targetIcon[1] + view.height,
        )
    return rect1.intersect(rect2)
}

/**
 * Uses the system display density, not that of any given context, and truncates; e.g. 3 dp at
 * density 2.625 gives 7.875, so 7 px.
 */
fun dpToPx(dp: Int): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (dp * density).toInt()
}

/**
 * Sends the exception to both Logger and AppLogger and prints its stack trace; nothing is
 * rethrown.
 */
fun Exception.logException() {
    Logger.d(this)
    AppLogger.logException(this)
    printStackTrace()
}

/**
 * Same dialog as [showDialog]: the flags are set on the built dialog, so back and a touch outside
 * close it only when allowed.
 */
fun Context.showCustomDialog(
    cancelable: Boolean,
    canceledOnTouchOutside: Boolean,
    builderFunction: AlertDialog.Builder.() -> Unit,
) = showDialog(cancelable, canceledOnTouchOutside, builderFunction)

/**
 * Java-facing twin of showCustomDialog, with the context passed explicitly.
 */
@JvmName("showCustomDialogFor")
fun showCustomDialog(
    context: Context,
    cancelable: Boolean,
    canceledOnTouchOutside: Boolean,
    builderFunction: AlertDialog.Builder.() -> Unit,
) = context.showDialog(cancelable, canceledOnTouchOutside, builderFunction)

/** Hides the keyboard of the fragment's activity; a detached fragment is left alone. */
fun Fragment.hideKeyboardFromFragment() {
    activity?.hideKeyboard()
}

@JvmName("hideKeyboardOfFragment")
fun hideKeyboardFromFragment(fragment: Fragment) = fragment.hideKeyboardFromFragment()

/**
 * Same as FragmentActivity.hideKeyboard, so the decor view's token is used.
 */
fun FragmentActivity.hideKeyboardFromActivity() = hideKeyboard()

@JvmName("hideKeyboardOfActivity")
fun hideKeyboardFromActivity(activity: FragmentActivity) = activity.hideKeyboard()

/**
 * Alias of addPositiveButton with the same defaults; returns the builder.
 */
fun AlertDialog.Builder.positiveButton(
    text: String = context.getString(android.R.string.ok),
    onClick: (Int) -> Unit = {},
) = addPositiveButton(text, onClick)

/**
 * Keeps the OK label and takes only the click handler.
 */
fun AlertDialog.Builder.positiveButton(onClick: (Int) -> Unit) = addPositiveButton(handleClick = onClick)

@JvmName("positiveButtonOf")
fun positiveButton(
    builder: AlertDialog.Builder,
    text: String = builder.context.getString(android.R.string.ok),
    onClick: (Int) -> Unit = {},
) = builder.addPositiveButton(text, onClick)

/**
 * Alias of addNegativeButton; like it, this returns Unit, so it cannot be chained.
 */
fun AlertDialog.Builder.negativeButton(
    text: String = context.getString(android.R.string.cancel),
    onClick: (Int) -> Unit = NoOpIntConsumer,
) = addNegativeButton(text, onClick)

@JvmName("negativeButtonOf")
fun negativeButton(builder: AlertDialog.Builder) = builder.addNegativeButton()

/** An OK button that only closes the dialog. */
fun AlertDialog.Builder.okButton() = addPositiveButton()

/**
 * Zero-argument form of addPositiveButton; it returns the builder.
 */
fun AlertDialog.Builder.setPositiveButton() = addPositiveButton()

/**
 * Zero-argument form of addNegativeButton; unlike setPositiveButton() it returns Unit.
 */
fun AlertDialog.Builder.setNegativeButton() = addNegativeButton()

/**
 * The retry button of an error dialog: the platform OK label, running handleClick. defaultMask 1
 * means the label is left at its default.
 */
fun AlertDialog.Builder.setRetryButton(handleClick: (Int) -> Unit, @Suppress("UNUSED_PARAMETER") defaultMask: Int) =
    addPositiveButton(handleClick = handleClick)
