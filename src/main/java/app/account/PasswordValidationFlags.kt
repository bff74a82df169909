/*
 * Holds the result of one password check as five booleans, plus aliases under a second set of
 * names. Every flag defaults to failing except doesNotIncludeEmail, which starts true.
 */
package app.account

import com.google.errorprone.annotations.Keep

@Keep
data class PasswordValidationFlags(
    val lengthValid: Boolean = false,
    val containsUppercaseChar: Boolean = false,
    val containsLowercaseChar: Boolean = false,
    val containsNumber: Boolean = false,
    val doesNotIncludeEmail: Boolean = true,
) {
    // The flags under the names the guest create-account checklist reads
    val passwordMinimumLengthMet get() = lengthValid
    val oneUpperCase get() = containsUppercaseChar
    val oneLowerCase get() = containsLowercaseChar
    val oneNumber get() = containsNumber
    val emailNotIncluded get() = doesNotIncludeEmail
}
