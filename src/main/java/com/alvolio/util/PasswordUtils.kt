/*
 * Checks passwords and emails for account forms: salted hashing, confirmation matching, a
 * regex-based set of password rule flags, and a string-resource error for the first failing rule.
 * The flag path and the error path apply overlapping rules separately, and each handles the email
 * comparison in its own way.
 */
package com.alvolio.util

import android.text.TextUtils
import androidx.annotation.StringRes
import app.account.PasswordValidationFlags
import logging.Logger
import app.ui.helpers.toNormalizedLowercase
import com.google.common.base.CharMatcher
import com.google.common.base.Strings
import com.alvolio.Crypto
import com.alvolio.R
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.regex.Pattern

object PasswordUtils {

    fun generatePasswordHash(password: String?, salt: String?): String? {
        // Returns null instead of throwing when the hash algorithm is unavailable, so callers must
        // handle a missing hash.
        return try {
            Crypto.getSaltedSha256Base64(password, salt)
        } catch (e: NoSuchAlgorithmException) {
            Logger.log("Exception caught in blindlyGeneratePasswordHash")
            AppLogger.logException(e)

            null
        }
    }

    @JvmStatic
    fun passwordsMatch(password: String?, passwordConfirm: String?): Boolean {
        // Both values must be non-empty and equal; two nulls or two empty strings do not match.
        return (!(Strings.isNullOrEmpty(password) || Strings.isNullOrEmpty(passwordConfirm))
                && password == passwordConfirm)
    }

    fun checkPasswordRequirements(password: String, email: String?): PasswordValidationFlags {
        // Each lookahead pattern, checked with matches(), needs one such character anywhere;
        // "Abcdef1" passes all three patterns and the seven-character length rule.
        val lowercase = Pattern.compile("^(?=.*[a-z]).+$")
        val uppercase = Pattern.compile("^(?=.*[A-Z]).+$")
        val digits = Pattern.compile("^(?=.*\\d).+$")

        // This keeps the part before "@"; when there is no "@", substringBefore returns the whole
        // string.
        val emailPrefix = email.toNormalizedLowercase().substringBefore("@")
        val isEmailPrefixSubstring = password.toNormalizedLowercase().contains(
            emailPrefix,
            ignoreCase = false
        )

        return PasswordValidationFlags(
            password.length >= 7,
            uppercase.matcher(password).matches(),
            lowercase.matcher(password).matches(),
            digits.matcher(password).matches(),
            !isEmailPrefixSubstring
        )
    }

    fun isValidEmail(emailToVerify: String?): Boolean {
        val emailPattern = Pattern.compile(
            "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{1,25})+"
        )

        return emailToVerify?.let { emailPattern.matcher(it).matches() } ?: false
    }

    fun meetsAllRequirements(validation: PasswordValidationFlags): Boolean {
        return (
                validation.lengthValid
                        && validation.containsNumber
                        && validation.containsLowercaseChar
                        && validation.containsUppercaseChar
                        && validation.doesNotIncludeEmail
                )
    }

    /** The first failing rule's message, -1 when none fails, as the create-account binding asks. */
    @JvmStatic
    @StringRes fun getValidationError(email: String, password: String?): Int = getPasswordErrorRes(email, password)

    @StringRes fun getPasswordErrorRes(email: String, password: String?): Int {
        return when {
            TextUtils.equals("prodGoogle", "dev") -> -1
            // Rules are checked in order and the first failure wins, so "abc" reports the length
            // error before the missing uppercase.
            password == null || password.isEmpty() -> R.string.generic_password_7_error_android
            password.length < 7 -> R.string.generic_password_7_error_android
            CharMatcher.javaUpperCase().matchesNoneOf(password) -> R.string.generic_need_uppercase_error_android
            CharMatcher.javaLowerCase().matchesNoneOf(password) -> R.string.generic_need_lowercase_error_android
            CharMatcher.javaDigit().matchesNoneOf(password) -> R.string.generic_password_need_number_error_android
            else -> {
                val emailLocalIndex = email.indexOf('@')

                // An email without "@" skips both the email check and the surrogate check, and the
                // password passes.
                if (-1 == emailLocalIndex) {
                    -1
                } else {
                    val emailLocalPart = email.substring(0, emailLocalIndex)
                    val doesPasswordContainEmail = password.lowercase(Locale.US).contains(
                        emailLocalPart.lowercase(Locale.US),
                        ignoreCase = false
                    )

                    if (doesPasswordContainEmail) {
                        R.string.generic_password_has_email_error_android
                    } else if (password.any { Character.getType(it) == Character.SURROGATE.toInt() }) {
                        // If the password contains surrogate characters (e.g. emoji).
                        R.string.generic_password_7_error_android
                    } else {
                        -1
                    }
                }
            }
        }
    }
}
