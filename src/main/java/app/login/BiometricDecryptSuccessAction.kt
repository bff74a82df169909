/*
 * Treats the decrypted bytes as the password and sends a login for the user id stored under
 * "biometricAuthUserId", logging a success event first.
 */
package app.login

import android.os.Bundle
import com.alvolio.login.LoginFragment

/**
 * Lambda expression for when secured token decryption is successful
 * in [LoginFragment]
 */
class BiometricDecryptSuccessAction(private val fragment: LoginFragment) : (ByteArray) -> Unit {

    override fun invoke(bytes: ByteArray) {
        val viewModel = fragment.viewModel
        val password = String(bytes)
        // If nothing is stored, the user id is empty and the login request is still sent.
        val userId = viewModel.sharedPreferencesHelper.readString("biometricAuthUserId", "")
        viewModel.firebaseAnalyticsUtil.logAnalyticEvent("api_BiometricLoginSuccess", Bundle())
        viewModel.sendLoginRequest(userId, password)
    }
}
