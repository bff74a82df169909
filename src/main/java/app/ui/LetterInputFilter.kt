/*
 * Input filter that lets only letters from any script, hyphens and spaces into a text field, and
 * drops every other character of the inserted text.
 */
package app.ui

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils

class LetterInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Stays true only if every character passes; returning null then tells the framework to
        // keep the input unchanged.
        var keepOriginal = true
        val outputText = StringBuilder(end - start)
        for (index in start until end) {
            val character = source[index]
            // Only letters, hyphens and spaces are accepted
            if (Regex("[\\p{L}\\- ]+", RegexOption.IGNORE_CASE).matches(character.toString())) {
                outputText.append(character)
            } else {
                keepOriginal = false
            }
        }

        return if (keepOriginal) {
            null
        } else if (source is Spanned) {
            val spannedOutputText = SpannableString(outputText)
            // Spans on the source are carried over to the filtered text.
            TextUtils.copySpansFrom(source, start, outputText.length, null, spannedOutputText, 0)
            spannedOutputText
        } else {
            outputText
        }
    }
}
