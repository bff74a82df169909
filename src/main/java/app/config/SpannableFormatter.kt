/*
 * Builds two-line spannable text whose second line is shown greyer and smaller; the three other
 * public builders all delegate to buildTwoLineSpannable.
 */
package app.config

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import com.alvolio.R
import com.alvolio.util.ResourceUtil

class SpannableFormatter(private val resourceUtil: ResourceUtil) {

    fun buildTwoLineText(firstLine: String, secondLine: String): SpannableString = buildTwoLineSpannable(firstLine, secondLine)

    fun formatWithSubtext(firstLine: String, secondLine: String): SpannableString = buildTwoLineSpannable(firstLine, secondLine)

    fun buildSpannable(firstLine: String, secondLine: String): SpannableString = buildTwoLineSpannable(firstLine, secondLine)

    fun buildTwoLineSpannable(firstLine: String, secondLine: String): SpannableString {
        val spannableString = SpannableString(String.format("%s\n%s", firstLine, secondLine))
        val grey = resourceUtil.getResourceColor(R.color.lce_dark_grey)
        val colorSpan = ForegroundColorSpan(grey)
        // The second line is drawn at 0.86 of the surrounding text size.
        val sizeSpan = RelativeSizeSpan(0.86f)

        // Spans start at the newline, so they cover it and the second line: for ab and cde, they
        // cover indices 2 to 6 of ab\ncde.
        spannableString.setSpan(colorSpan, firstLine.length, firstLine.length + secondLine.length + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(sizeSpan, firstLine.length, firstLine.length + secondLine.length + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return spannableString
    }
}
