/*
 * Turns a string resource into one tappable link on a TextView, and attaches the required-field
 * hint delegate to an ErrorEditText. Both go through ViewCompat, so the compat accessibility hooks
 * apply.
 */
package com.alvolio.util

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.alvolio.views.ErrorEditText

object AccessibilityUtil {
    fun setLinkTextWithColor(textView: TextView, stringRes: Int, url: String, color: Int) {
        val linkText = textView.context.getText(stringRes).toString()
        val ss = SpannableString(linkText)
        // The span runs from 0 to the text length, so the whole label opens the url;
        // EXCLUSIVE_EXCLUSIVE stops it from spreading over text inserted at either end.
        ss.setSpan(
            URLSpanNoUnderline(url),
            0,
            linkText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        textView.text = ss
        textView.setLinkTextColor(textView.context.getColor(color))
        // Lets accessibility services find and activate the link span.
        ViewCompat.enableAccessibleClickableSpanSupport(textView)
    }

    /** The item details screen's name for [setLinkTextWithColor]. */
    fun getLinkTextWithColor(textView: TextView, stringRes: Int, url: String, color: Int) =
        setLinkTextWithColor(textView, stringRes, url, color)

    fun setAccessibilityDelegate(
        editText: ErrorEditText,
        context: Context?,
    ) {
        val hintDelegate = EditTextHintAccessibilityDelegate(editText, context)
        ViewCompat.setAccessibilityDelegate(editText, hintDelegate)
    }

    private class URLSpanNoUnderline(url: String?) : URLSpan(url) {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Set after super, so the link colour from setLinkTextColor still applies and only the
            // underline is dropped.
            ds.isUnderlineText = false
        }
    }
}
