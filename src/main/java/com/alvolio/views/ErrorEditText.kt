package com.alvolio.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/**
 * A form field that can tell whether its text is valid and show its error message
 * (validate). Subclasses give the rule and the message.
 */
open class ErrorEditText(context: Context, attrs: AttributeSet?) : TextInputEditText(context, attrs) {
    open val isValid: Boolean
        get() = !text.isNullOrEmpty()

    open val errorMessage: String
        get() = ""

    /** When true, a subclass accepts the text without its own rule. */
    var skipValidation: Boolean = false

    /** A message set by the form, shown in place of the field's own. */
    private var formErrorMessage: String? = null

    /** Shows the error message while the text is not valid, and clears it when it is. */
    fun validate(): Boolean {
        error = if (isValid) null else formErrorMessage ?: errorMessage
        return isValid
    }

    fun setErrorMessage(message: String?) {
        formErrorMessage = message
    }

    /** Shows the form's message (else the field's own) when the text is not valid. */
    fun showError() {
        if (!isValid) error = formErrorMessage ?: errorMessage
    }
}
