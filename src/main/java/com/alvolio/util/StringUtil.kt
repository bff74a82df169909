package com.alvolio.util

import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.URLSpan
import android.widget.TextView
import java.util.Locale
import java.util.regex.Pattern

object StringUtil {
    /**
     * Inclusive char range, so '0' and '9' both count as digits.
     */
    val digitRange = '0'..'9'

    fun formatTwoDecimals(
        value: Double,
        locale: Locale,
    ): String {
        // The locale picks the decimal separator: 3.5 gives "3.50" in Locale.US and "3,50" in
        // Locale.GERMANY.
        return String.format(locale, "%.2f", value)
    }

    fun formatIntegerWithSpace(value: Int): String {
        // Locale.US keeps ASCII digits; 42 gives "42 " with the trailing space.
        val formattedString = String.format(Locale.US, "%d", value)
        return "$formattedString "
    }

    fun removeParentheticals(input: String?): String? {
        // Null input comes back as an empty string, not null.
        if (input == null || input.isEmpty()) return input.orEmpty()

        // Removes every parenthesized part together with the whitespace around it
        val pattern = Pattern.compile("\\s*\\([^)]*\\)\\s*")
        // Both sides' whitespace goes, so "Large (8 slices) pizza" becomes "Largepizza".
        return pattern.matcher(input).replaceAll("")
    }

    /** A description with its runs of whitespace collapsed to single spaces and the ends trimmed. */
    @JvmStatic
    fun cleanDescription(input: String?): String? = input?.replace(Regex("\\s+"), " ")?.trim()

    fun fromHtmlOrEmpty(input: String?): Spanned {
        // Null is turned into an empty string before parsing.
        val text = if (input.isNullOrEmpty()) "" else input
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    }

    /** The same parse under the name the create-account binding calls. */
    fun fromHtml(input: String?): Spanned? = fromHtmlOrEmpty(input)

    fun TextView.replaceUrlSpansNoUnderline() {
        val spannable = SpannableString(text)
        // All spans are collected before the loop, so replacing them does not change what is
        // visited.
        val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        for (span in spans) {
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            spannable.removeSpan(span)
            // Each new span keeps the old url and range.
            spannable.setSpan(URLSpanNoUnderline(span.url), start, end, 0)
        }
        // The text is set again so the view shows the new spans.
        text = spannable
    }

    /** replaceUrlSpansNoUnderline in the form that takes the view as an argument. */
    @JvmStatic
    @JvmName("replaceUrlSpansNoUnderlineOf")
    fun replaceUrlSpansNoUnderline(textView: TextView) = textView.replaceUrlSpansNoUnderline()

    private class URLSpanNoUnderline(url: String?) : URLSpan(url) {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }
}
