/*
 * Title-cases the first character in the default locale when it is lowercase, keeping the rest;
 * e.g. "apple" gives "Apple", "1st" and "" stay unchanged.
 */
package app.ui.helpers

import java.util.Locale

object CapitalizeFirstLetter : (String) -> String {
    override fun invoke(it: String): String {
        return if (it.isNotEmpty()) {
            val first = if (it[0].isLowerCase()) {
                it[0].titlecase(Locale.getDefault())
            } else {
                it[0].toString()
            }
            val remainingChars = it.substring(1)
            first + remainingChars
        } else {
            it
        }
    }
}
