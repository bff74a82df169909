/*
 * Each time node info is built, places its host before or after the given pager in accessibility
 * traversal order, chosen by the before flag, so screen readers visit the two views in that order.
 */
package com.alvolio.util

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.alvolio.views.SingleFingerViewPager

class TraversalAccessibilityDelegate(
    private val pager: SingleFingerViewPager,
    private val before: Boolean,
) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat,
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        if (before) {
            info.setTraversalBefore(pager)
        } else {
            info.setTraversalAfter(pager)
        }
    }
}
