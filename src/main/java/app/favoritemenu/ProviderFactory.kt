/*
 * Builds one of three objects for Dagger, depending on kind. Kinds 0 and 1 take a value from each
 * stored provider and build a FavoriteMenuItemsRepository or a CustomMenuViewModel from them. Any
 * other kind wraps the provided Context through LocaleManager and returns LocaleManager itself.
 * The AppModule constructor sets kind 2 and swaps its arguments, so its Provider lands in
 * firstFactory.
 */
package app.favoritemenu

import android.content.Context

import app.di.AppModule
import app.factory.LocaleManager
import app.prefs.PreferenceStore

import javax.inject.Provider

import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.LceMobileService

import custom.menu.CustomMenuAnalytics
import custom.menu.CustomMenuViewModel

import dagger.internal.Factory

// Creates one of several dependencies, selected by kind.
class ProviderFactory : Factory<Any> {
    val firstFactory: Provider<*>
    /**
     * Typed Any because it holds either a Provider or the AppModule, depending on the constructor
     * used.
     */
    val secondFactory: Any
    val kind: Int

    constructor(firstFactory: Factory<*>, secondFactory: Provider<*>, kind: Int) {
        this.kind = kind
        this.firstFactory = firstFactory
        this.secondFactory = secondFactory
    }

    constructor(firstFactory: AppModule, secondFactory: Provider<*>) {
        kind = 2
        this.firstFactory = secondFactory
        this.secondFactory = firstFactory
    }

    override fun get(): Any {
        val firstArg = this.firstFactory
        val secondArg = this.secondFactory
        return when (kind) {
            0 -> {
                val apiCallManager = firstArg.get() as ApiCallManager
                // Kinds 0 and 1 expect the three-argument constructor, which stores a Provider
                // here, so the cast back to Provider holds only for them.
                val service = (secondArg as Provider<*>).get() as LceMobileService
                FavoriteMenuItemsRepository(apiCallManager, service)
            }
            1 -> {
                val analytics = firstArg.get() as CustomMenuAnalytics
                val store = (secondArg as Provider<*>).get() as PreferenceStore
                CustomMenuViewModel(analytics, store)
            }
            else -> {
                val module = this.secondFactory as AppModule
                val context = firstArg.get() as Context
                val localeManager = LocaleManager
                localeManager.wrapContext(context)
                localeManager
            }
        }
    }
}
