package app.di

import app.config.ConfigStub
import app.factory.ForceUpdatePrompt
import com.alvolio.util.ResourceUtil

class ResourceAwareProvider(
    private val appModule: AppModule,
    private val resourceUtilProvider: cf.a_2<ResourceUtil>,
    private val buildConfigProvider: cf.a_2<ConfigStub>,
) : td.d {
    /**
     * Builds a new ForceUpdatePrompt on every call from the two injected providers.
     */
    override fun get(): ForceUpdatePrompt = ForceUpdatePrompt(resourceUtilProvider.get(), buildConfigProvider.get())
}
