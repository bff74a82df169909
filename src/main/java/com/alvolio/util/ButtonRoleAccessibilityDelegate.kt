/*
 * Each time node info is built, gives its host view the generic button role description and marks
 * the host clickable, so screen readers announce it as a button.
 */
package com.alvolio.util

import android.content.Context
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.alvolio.R

class ButtonRoleAccessibilityDelegate(
    private val context: Context,
) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat,
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.roleDescription = context.getString(R.string.generic_button)
        host.isClickable = true
    }
}
