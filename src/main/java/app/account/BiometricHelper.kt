package app.account

import androidx.biometric.BiometricManager
import app.prefs.PreferenceStore

/**
 * What the account screens ask before offering biometric sign-in: whether the device has a
 * biometric reader that can be used now, and the stored enrolment flags ([preferences]).
 */
class BiometricHelper(val biometricManager: BiometricManager, val preferences: PreferenceStore) {
    fun isBiometricSupported(): Boolean =
        biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE

    fun isFingerprintAvailable(): Boolean =
        biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
}
