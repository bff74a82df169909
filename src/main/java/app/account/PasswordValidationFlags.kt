package app.account

import com.google.errorprone.annotations.Keep

/**
 * Every flag starts failed except the email check, which starts passed.
 */
@Keep
data class PasswordValidationFlags(
    val lengthValid: Boolean = false,
    val containsUppercaseChar: Boolean = false,
    val containsLowercaseChar: Boolean = false,
    val containsNumber: Boolean = false,
    val doesNotIncludeEmail: Boolean = true,
)
