/*
 * Holds one optional error message per form field, each defaulting to an empty string.
 */
package com.alvolio.util

data class FormValidationErrors(
    val firstNameErrorMessage: String? = "",
    val lastNameErrorMessage: String? = "",
    val phoneNumberErrorMessage: String? = "",
    val emailErrorMessage: String? = "",
    val passwordErrorMessage: String? = "",
)
