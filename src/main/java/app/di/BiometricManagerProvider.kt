/*
 * Supplies a BiometricManager for the injected context, calling BiometricManager.from afresh on
 * every get().
 */
package app.di

import android.content.Context
import androidx.biometric.BiometricManager

class BiometricManagerProvider(
    private val appModule: AppModule,
    private val contextProvider: javax.inject.Provider<Context>,
) : dagger.internal.Factory<BiometricManager> {
    override fun get(): BiometricManager = BiometricManager.from(contextProvider.get())
}
