package app.creditcard

import android.view.View
import android.widget.Spinner
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.Fragment

/**
 * The add-card form's state field is announced as a drop-down list; the fragment adds its "open"
 * action.
 */
class StateAccessibilityDelegate(@Suppress("UNUSED_PARAMETER") fragment: Fragment) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.className = Spinner::class.java.name
    }
}
