/*
 * Builds objects for dependency injection, using one integer id to pick what to make. get() reads
 * the id on every call, casts the stored providers to the types that branch needs, and makes a new
 * object each time. The three-argument constructor keeps two providers. The two-argument
 * constructor fixes id 2 and keeps a module that get() never reads.
 */
package monthyearpicker

import android.content.Context
import javax.inject.Provider
import com.alvolio.util.DateRangeChecker
import com.alvolio.util.ResourceUtil
import config.BuildConfigWrapper
import config.ContextConfig
import di.ConfigModule
import settings.BuildConfigSource
import settings.ConfigSource
import dagger.internal.Factory

/**
 * Creates one of several objects, chosen by [id]: 0 builds the view model,
 * 1 builds a [ContextConfig], anything else builds a [BuildConfigSource].
 */
class ServiceFactory : Factory<Any> {
    val id: Int
    val provider: Provider<*>
    val dependency: Any

    /**
     * The second provider is held as Any in dependency and cast back to Provider in branches 0 and
     * 1. If either provider yields another type, get() throws ClassCastException.
     */
    constructor(provider: Provider<*>, secondProvider: Provider<*>, id: Int) {
        this.id = id
        this.provider = provider
        this.dependency = secondProvider
    }

    /**
     * Each call asks the providers again and constructs a new instance, so nothing here caches the
     * result.
     */
    override fun get(): Any {
        val id = this.id
        val dependency = this.dependency
        val provider = this.provider
        return when (id) {
            0 -> {
                val dateCompareUtil = provider.get() as DateRangeChecker
                val resourceUtil = (dependency as Provider<*>).get() as ResourceUtil
                MonthYearViewModel(dateCompareUtil, resourceUtil)
            }
            1 -> {
                val context = provider.get() as Context
                val configSource = (dependency as Provider<*>).get() as ConfigSource
                ContextConfig(context, configSource)
            }
            else -> {
                val buildConfigWrapper = provider.get() as BuildConfigWrapper
                BuildConfigSource(buildConfigWrapper)
            }
        }
    }

    /**
     * Fixing id 2 sends get() to the else branch, which reads only provider, so the module stored
     * in dependency plays no part in building the result.
     */
    constructor(module: ConfigModule, buildConfigWrapperProvider: Provider<*>) {
        this.id = 2
        this.dependency = module
        this.provider = buildConfigWrapperProvider
    }
}
