/*
 * Handles one kind of click in two ways, chosen by id. Id 0 treats the instance as a
 * SecurityFragment and runs its password-change form: it reads three inputs, resets the view
 * model's error and status fields, and validates in order: current password present, new password
 * rules, confirmation match, then current-password hash against the stored account hash. Only when
 * all pass does it build a ChangePasswordRequest on the view model and launch the service call in
 * viewModelScope. Any other id treats the instance as a CustomTopping and sends it in an app-local
 * broadcast.
 */
package app.account

import android.content.Intent
import android.view.View

import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.ui.helpers.toStringOrEmpty
import com.alvolio.Crypto
import com.alvolio.R
import com.alvolio.account.SecurityFragment
import com.alvolio.custom.CustomTopping
import com.alvolio.util.AppLogger
import com.alvolio.webservice.json.ChangePasswordRequest
import kotlinx.coroutines.launch
import logging.Logger

import java.security.NoSuchAlgorithmException

/**
 * The id decides the cast in onClick, so instance must be a SecurityFragment when id is 0 and a
 * CustomTopping otherwise, or the click throws ClassCastException.
 */
internal class ClickActionListener(
    private val instance: Any,
    private val id: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (id) {
            SECURITY_FRAGMENT_ID -> {
                val securityFragment = instance as SecurityFragment
                with(securityFragment) {
                    val newPassword = binding.phoneInput.text.toString()
                    val currentPassword = binding.firstNameInput.text.toString()
                    val confirmPassword = binding.lastNameInput.text.toString()
                    with(viewModel) {
                        // Resets state before validating, so an error or success flag from an
                        // earlier submit does not persist into this attempt.
                        submitClicked.value = true
                        currentPasswordError.value = ""
                        passwordUpdated.value = false
                        // An empty current password skips all other checks and only sets
                        // currentPasswordError, in the else branch below.
                        if (currentPassword.isNotEmpty()) {
                            val passwordErrorRes = passwordUtils.getPasswordErrorRes(
                                account?.emailAddress.toStringOrEmpty(),
                                newPassword,
                            )
                            // -1 means the new password passed validation
                            if (passwordErrorRes != -1) {
                                // Any value other than -1 is used as a string resource id for the
                                // error message.
                                newPasswordError.value = resourceUtil.getString(passwordErrorRes)
                            } else {
                                val passwordsMatch = passwordUtils.passwordsMatch(newPassword, confirmPassword)
                                // On a mismatch the flow ends here with the error shown, and no
                                // hashing or request happens.
                                if (!passwordsMatch) {
                                    confirmPasswordError.value =
                                        resourceUtil.getString(R.string.generic_password_match_error_android)
                                    confirmPasswordErrorVisible.value = true
                                }
                                if (passwordsMatch) {
                                    val accountEmail = account?.emailAddress
                                    var hashedNewPassword: String? = null
                                    var hashedConfirmPassword: String?
                                    try {
                                        // Both values are salted with the account email. If the
                                        // algorithm is unavailable, the exception goes to both
                                        // loggers and the confirm hash is set to null. The new
                                        // hash stays null if the first call threw.
                                        hashedNewPassword = Crypto.getSaltedSha256Base64(accountEmail, newPassword)
                                        hashedConfirmPassword = Crypto.getSaltedSha256Base64(accountEmail, confirmPassword)
                                    } catch (e: NoSuchAlgorithmException) {
                                        Logger.logException(e)
                                        AppLogger.recordException(e)
                                        hashedConfirmPassword = null
                                    }
                                    // A mismatch between both hashes drops the new password hash
                                    if (!passwordUtils.passwordsMatch(hashedNewPassword, hashedConfirmPassword)) {
                                        hashedNewPassword = null
                                    }
                                    // The current password is hashed with passwordUtils rather
                                    // than Crypto, and is then compared with the stored
                                    // account.password.
                                    val hashedCurrentPassword =
                                        passwordUtils.generatePasswordHash(account?.emailAddress, currentPassword)
                                    if (!passwordUtils.passwordsMatch(
                                            hashedCurrentPassword.toStringOrEmpty(),
                                            account?.password.toStringOrEmpty(),
                                        )
                                    ) {
                                        // A wrong current password shows this error, and no
                                        // request is built.
                                        currentPasswordMismatchError.value =
                                            resourceUtil.getString(R.string.myacct_ada_passwords_dont_match)
                                    } else if (!hashedNewPassword.isNullOrEmpty() &&
                                        !hashedCurrentPassword.isNullOrEmpty()
                                    ) {
                                        // The request is stored on the view model before the
                                        // launch, and it is sent only when both the new and
                                        // current hashes are non-empty.
                                        changePasswordRequest = ChangePasswordRequest(
                                            account?.emailAddress.toStringOrEmpty(),
                                            hashedNewPassword,
                                            hashedCurrentPassword,
                                            getDeviceUUId(),
                                        )
                                        // Copies the checked var into a val so the coroutine
                                        // captures a fixed value.
                                        val newPasswordHash = hashedNewPassword
                                        // The service call runs asynchronously, so onClick returns
                                        // before it finishes.
                                        viewModelScope.launch {
                                            makeChangePasswordServiceCall(newPasswordHash)
                                        }
                                    }
                                }
                            }
                        } else {
                            currentPasswordError.value =
                                resourceUtil.getString(R.string.generic_invalid_password_error_android)
                        }
                    }
                }
            }

            else -> {
                val topping = instance as CustomTopping
                // Receivers registered in this process for this action receive the topping under
                // "extra_topping". putExtra needs CustomTopping to be Parcelable or Serializable.
                LocalBroadcastManager.getInstance(v.context).sendBroadcast(
                    Intent("com.alvolio.action_over_max_toppings_dialog").apply {
                        this.putExtra("extra_topping", topping)
                    },
                )
            }
        }
    }

    private companion object {
        /**
         * Only this id selects the password path. Every other id takes the topping broadcast.
         */
        private const val SECURITY_FRAGMENT_ID = 0
    }
}
