/*
 * Handles the outcome of a biometric prompt. On success it decrypts the Base64 text stored under
 * DATA_ENCRYPTED with the cipher the prompt unlocked and passes the bytes to onSuccess. On error
 * it removes BIOMETRIC_ENROLLED and calls onFailure. The cipher must be set up for decryption
 * before the prompt is shown, because only doFinal is called here.
 */
package app.account

import android.util.Base64
import androidx.biometric.BiometricPrompt
import logging.Logger
import javax.crypto.Cipher

/**
 * BiometricPromptManager event Processing.
 */
class BiometricAuthCallback(
    val storage: BiometricPromptManager,
    val onSuccess: (plaintext: ByteArray) -> Unit,
    val onFailure: () -> Unit
) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        super.onAuthenticationError(errorCode, errString)
        // Forget the stored enrollment and report the failure.
        storage.sharedPreferencesHelper.remove("BIOMETRIC_ENROLLED")
        onFailure()
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        super.onAuthenticationSucceeded(result)
        // Without a crypto object or a cipher the method returns silently and calls neither
        // callback.
        val cryptoObject = result.cryptoObject ?: return
        val cipher: Cipher = cryptoObject.cipher ?: return
        try {
            val encrypted = storage.sharedPreferencesHelper.getString(
                "DATA_ENCRYPTED", ""
            )
            val plaintext = cipher.doFinal(
                if (encrypted.isNotEmpty()) Base64.decode(
                    encrypted,
                    Base64.DEFAULT
                ) else null
            )
            onSuccess(plaintext)
        } catch (e: Exception) {
            Logger.instance.error(e, "Decrypt BiometricPrompt exception")
            onFailure()
        }
    }
}
