/*
 * Makes accessibility services announce the host view with the generic_button string as its role
 * description, on top of the default node info, using the fragment's resources to look up the
 * text.
 */
package app.account

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.alvolio.R
import com.alvolio.account.CreateAccountFragment

class CreateAccountAccessibilityDelegate(val fragment: CreateAccountFragment) :
    AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.roleDescription = fragment.resources.getString(R.string.generic_button)
    }
}
