package testsupport

import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBiometricPrompt
import java.util.concurrent.Executor

/**
 * The device's biometric sensor behind the framework prompt. Robolectric's ShadowBiometricPrompt
 * drops the CryptoObject a prompt is started with; a real sensor hands it back with the successful
 * check, unlocked, and a decrypting caller reads its cipher from there.
 */
@Implements(value = BiometricPrompt::class, minSdk = 28)
class BiometricSensor : ShadowBiometricPrompt() {
    @Implementation
    override fun authenticate(crypto: BiometricPrompt.CryptoObject, cancel: CancellationSignal, executor: Executor, callback: BiometricPrompt.AuthenticationCallback) {
        session = { executor.execute { callback.onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult(crypto, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)) } }
    }

    companion object {
        private var session: (() -> Unit)? = null

        /** The finger on the sensor: the prompt that is open succeeds. */
        fun succeed() {
            val open = checkNotNull(session) { "no biometric prompt is open" }
            session = null
            open()
        }
    }
}
