/*
 * Builds a new ForceUpdatePrompt on each get() from the resource util and build config providers,
 * resolved in that order.
 */
package app.di

import app.config.ConfigStub
import app.factory.ForceUpdatePrompt
import com.alvolio.util.ResourceUtil

class ResourceAwareProvider(
    private val appModule: AppModule,
    private val resourceUtilProvider: javax.inject.Provider<ResourceUtil>,
    private val buildConfigProvider: javax.inject.Provider<ConfigStub>,
) : dagger.internal.Factory<ForceUpdatePrompt> {
    override fun get(): ForceUpdatePrompt = ForceUpdatePrompt(resourceUtilProvider.get(), buildConfigProvider.get())
}
