/*
 * Reformats a CurrencyEditText as a money amount while the user types, treating the typed digits
 * as cents. Each change strips dollar signs, commas, dots and spaces and divides by 100. It then
 * formats the value with the LocaleManager locale's currency pattern minus the symbol, writes the
 * result back and moves the cursor to the end.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import app.factory.LocaleManager
import com.alvolio.views.CurrencyEditText
import java.text.DecimalFormat
import java.text.NumberFormat
import logging.Logger

class CurrencyTextWatcher(private val editText: CurrencyEditText) : TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        // lastText holds the text this watcher last wrote, so the setText below does not start
        // formatting again in a loop.
        if (sequence.toString() != editText.lastText) {
            // Example in an en-US locale: typing "1234" cleans to "1234", parses to 12.34 and
            // shows "12.34"; "123456" shows "1,234.56".
            val cleanString = sequence.toString()
                .replace("[\$,.]".toRegex(), "")
                .replace("[\\s\u00A0\u202F]+".toRegex(), "")

            // An emptied field is left as it is.
            if (cleanString.isNotEmpty()) {
                try {
                    val parsed = java.lang.Double.parseDouble(cleanString) / 100
                    val formatted = (NumberFormat.getCurrencyInstance(LocaleManager.locale) as DecimalFormat)
                        .apply {
                            decimalFormatSymbols = decimalFormatSymbols.apply {
                                currencySymbol = ""
                            }
                        }.format(parsed)
                        .replace("\\s+".toRegex(), "")

                    editText.lastText = formatted

                    editText.setText(formatted)
                    editText.setSelection(formatted.length)
                } catch (e: NumberFormatException) {
                    Logger.d(e)
                }

            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
    }
}
