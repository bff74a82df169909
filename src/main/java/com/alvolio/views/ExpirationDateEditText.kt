/*
 * A card expiry date field that accepts up to six digits, reads the first two as the month and the
 * rest as the year, and checks the pair with CalendarHolder.ExpiryDateValidator unless
 * skipValidation is set. A month and year chosen in a picker or supplied by autofill are held in
 * selectedMonth and selectedYear. Autofill also writes the formatted text itself. Tapping or
 * focusing the field passes the stored pair to exprMonthYearPickerListener, and
 * ExpirationDateTextWatcher watches every edit.
 */
package com.alvolio.views

import android.content.Context
import android.os.Build
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.autofill.AutofillValue
import androidx.annotation.RequiresApi
import androidx.compose.runtime.internal.StabilityInferred
import com.alvolio.R
import com.alvolio.util.CalendarHolder
import app.ui.ExpirationDateTextWatcher
import app.ui.IntPairListener
import java.util.Calendar

@StabilityInferred(parameters = 0)
class ExpirationDateEditText(context: Context, attrs: AttributeSet?) : ErrorEditText(context, attrs) {

    /**
     * Both stay NONE (0) until the picker or autofill sets them; selectedMonth is one-based, as the
     * month picker reports it.
     */
    internal var selectedYear = NONE
    internal var selectedMonth = NONE
    /**
     * Number of year digits that isValid requires and that toTwoDigitYear keeps: at 2 the year
     * 2027 becomes 27, and above 2 the full year is kept.
     */
    var cardExpirationYearLength = 2
    var exprMonthYearPickerListener: IntPairListener? = null

    override fun getAutofillType(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) AUTOFILL_TYPE_DATE else super.getAutofillType()
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    override fun getAutofillValue(): AutofillValue {
        val calendar = Calendar.getInstance()
        // clear() resets every field, so the result is midnight on the first of the month:
        // selectedYear 2027 and selectedMonth 3 give March 1, 2027, because Calendar months are
        // zero-based.
        calendar.clear()
        calendar[Calendar.YEAR] = selectedYear
        calendar[Calendar.MONTH] = selectedMonth - 1
        return AutofillValue.forDate(calendar.timeInMillis)
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    override fun autofill(value: AutofillValue) {
        // A value that is not a date changes neither the text nor the stored month and year.
        if (!value.isDate) {
            return
        }

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = value.dateValue
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]

        selectedYear = year
        // Calendar gives a zero-based month, so index 0 is stored as 1 and written as "01". The
        // year goes through toTwoDigitYear.
        selectedMonth = month + 1
        setText(
            context.getString(
                R.string.addcrd_exp_date_format,
                String.format("%02d", month + 1),
                toTwoDigitYear(year)
            )
        )
    }

    private fun currentText(): String {
        return if (text != null) text.toString() else ""
    }

    fun getMonth(): String {
        // Fewer than two characters gives an empty month, so a half-typed field has no month.
        return if (currentText().length < 2) {
            ""
        } else currentText().substring(0, 2)
    }

    fun getYear(): String {
        // A year is read only at four or six characters: "0327" gives "27" and "032027" gives
        // "2027". Five characters give "", so a partly typed four-digit year is not read.
        return if (currentText().length == 4 || currentText().length == 6) {
            currentText().substring(2)
        } else ""
    }

    override val isValid: Boolean
        get() {
            // The length check runs before skipValidation, so even skipped validation needs a full
            // year: with cardExpirationYearLength 4, "0327" is invalid because "27" is too short.
            return if (getYear().length < cardExpirationYearLength) {
                false
            } else if (skipValidation) {
                true
            } else {
                CalendarHolder.ExpiryDateValidator.isValidExpiry(
                    getMonth(),
                    getYear()
                )
            }
        }

    // Keeps only the last two digits of the year unless a longer year is expected.
    fun toTwoDigitYear(year: Int): Int {
        // Keeps the last two characters and then parses them, so 2031 gives 31, while 2005 gives 5
        // and any zero padding is left to the format string.
        return if (cardExpirationYearLength > 2) year else year.toString().substring(year.toString().length - 2).toInt()
    }

    override val errorMessage: String
        get() = if (TextUtils.isEmpty(text)) context.getString(R.string.addcrd_exp_date_required_error_android) else context.getString(
            R.string.addcrd_exp_date_invalid_error_android
        )

    /** A tap, or the focus, opens the month and year picker on the date already chosen. */
    override fun performClick(): Boolean {
        // Month comes first, then year. Both are NONE until a value has been chosen.
        exprMonthYearPickerListener?.onIntPair(selectedMonth, selectedYear)
        return super.performClick()
    }

    companion object {
        const val NONE = 0
    }

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        val filterArray = arrayOfNulls<InputFilter>(1)
        // Six characters fit the longest accepted form, two month digits and four year digits.
        filterArray[0] = InputFilter.LengthFilter(6) // 6 digits
        filters = filterArray
        // Runs only when the field gains focus.
        onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                performClick()
            }
        }
        // The watcher gets this field, so it can act on the text as it changes.
        addTextChangedListener(ExpirationDateTextWatcher(this))
    }
}
