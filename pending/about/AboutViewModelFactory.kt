/*
 * Serves either of two objects to Dagger, chosen by which constructor built the instance. The
 * first constructor takes the five dependencies of AboutViewModel; the second takes an AppModule
 * and four providers for a LocationHelper. Both fill the same five fields, so what each field
 * holds depends on factoryId. Each get() call pulls a value from every provider it uses and builds
 * a new object; this class caches nothing.
 */
package about

import android.content.Context
import analytics.FirebaseAnalyticsUtil
import app.config.ConfigStub
import app.config.ErrorLogger
import app.di.AppModule
import app.di.ConfigStubFactory
import app.device.LocationHelper
import app.factory.AppMarketplace
import app.factory.LocaleManager
import app.favoritemenu.ProviderFactory
import app.prefs.PreferenceStore
import com.alvolio.util.ResourceUtil

class AboutViewModelFactory : dagger.internal.Factory<Any> {

    // Selects what get() provides: 0 builds the AboutViewModel, 1 the LocationHelper.
    val factoryId: Int
    /**
     * The four provider fields are positional: with factoryId 0 they yield ResourceUtil,
     * LocaleManager, ConfigStub and ErrorLogger; with 1 they yield Context, ErrorLogger,
     * PreferenceStore and AppMarketplace.
     */
    val resourceUtilProvider: javax.inject.Provider<*>
    val localeManagerProvider: javax.inject.Provider<*>
    val buildConfigWrapperProvider: javax.inject.Provider<*>
    val lastProvider: javax.inject.Provider<*>
    /**
     * Holds a FirebaseAnalyticsUtil provider with id 0 but the AppModule itself with id 1, hence
     * typed Any and cast in get().
     */
    val factoryInput: Any

    constructor(resourceUtilProvider: javax.inject.Provider<*>, localeManagerProvider: ProviderFactory, buildConfigWrapperProvider: ConfigStubFactory, lastProvider: javax.inject.Provider<*>, factoryInput: dagger.internal.Provider<*>) {
        factoryId = 0
        this.resourceUtilProvider = resourceUtilProvider
        this.localeManagerProvider = localeManagerProvider
        this.buildConfigWrapperProvider = buildConfigWrapperProvider
        this.lastProvider = lastProvider
        this.factoryInput = factoryInput
    }

    constructor(module: AppModule, contextProvider: javax.inject.Provider<*>, crashlyticsWrapperProvider: javax.inject.Provider<*>, sharedPreferencesHelperProvider: javax.inject.Provider<*>, appMarketplaceProvider: javax.inject.Provider<*>) {
        factoryId = 1
        factoryInput = module
        resourceUtilProvider = contextProvider
        localeManagerProvider = crashlyticsWrapperProvider
        buildConfigWrapperProvider = sharedPreferencesHelperProvider
        lastProvider = appMarketplaceProvider
    }

    /**
     * Any id other than 0 takes the LocationHelper branch; each cast throws ClassCastException if
     * a provider yields another type.
     */
    override fun get(): Any = when (factoryId) {
        0 -> AboutViewModel(resourceUtilProvider.get() as ResourceUtil,localeManagerProvider.get() as LocaleManager,buildConfigWrapperProvider.get() as ConfigStub,lastProvider.get() as ErrorLogger,(factoryInput as javax.inject.Provider<*>).get() as FirebaseAnalyticsUtil,)
        else -> provideLocationHelper(factoryInput as AppModule,resourceUtilProvider.get() as Context,localeManagerProvider.get() as ErrorLogger,buildConfigWrapperProvider.get() as PreferenceStore,lastProvider.get() as AppMarketplace,)
    }

    companion object {
        @JvmStatic
        fun provideLocationHelper(module: AppModule, context: Context, crashlyticsWrapper: ErrorLogger, sharedPreferencesHelper: PreferenceStore, appMarketplace: AppMarketplace): LocationHelper =
            LocationHelper(context, crashlyticsWrapper, sharedPreferencesHelper, appMarketplace)
    }

}
