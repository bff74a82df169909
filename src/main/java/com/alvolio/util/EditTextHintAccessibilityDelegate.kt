/*
 * Each time node info is built, gives accessibility services the edit text's hint followed by the
 * required-field string, so the field is announced as required.
 */
package com.alvolio.util

import android.content.Context
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.google.android.material.textfield.TextInputEditText
import com.alvolio.R

class EditTextHintAccessibilityDelegate(
    private val editText: TextInputEditText,
    private val context: Context?,
) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat,
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        val currentHint: CharSequence? = editText.hint
        val requiredText: String? = context?.getString(R.string.generic_required_field_android)

        // With no context the suffix is empty, and a null hint becomes empty; a hint "Email" gives
        // "Email", a space, then the required text.
        val invisibleSpan = if (requiredText != null) " $requiredText" else ""
        info.hintText = "${currentHint ?: ""}$invisibleSpan"
    }
}
