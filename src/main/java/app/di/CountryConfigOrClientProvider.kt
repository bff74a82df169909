/*
 * One constructor takes the kind directly, along with a module and a provider; get() resolves the
 * provider on each call and builds its result from it.
 */
package app.di

import dagger.internal.Preconditions
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import app.country.CountryConfigFactory
import java.util.concurrent.TimeUnit

/**
 * kind 0 returns the built country config; any other kind returns an OkHttpClient built around the
 * interceptor.
 */
class CountryConfigOrClientProvider : dagger.internal.Factory<Any> {
    private val kind: Int
    private val module: Any
    private val provider: javax.inject.Provider<*>

    constructor(module: Any, provider: javax.inject.Provider<*>, kind: Int) {
        this.kind = kind
        this.module = module
        this.provider = provider
    }

    override fun get(): Any = when (kind) {
        0 -> {
            val countryConfigFactory = provider.get() as CountryConfigFactory
            val countryConfig = countryConfigFactory.buildCountryConfig()
            // Throws if buildCountryConfig returned null, so callers never receive a null config.
            Preconditions.checkNotNullFromProvides(countryConfig)
            countryConfig
        }
        else -> {
            val loggingInterceptor = provider.get() as HttpLoggingInterceptor
            val builder = OkHttpClient.Builder()
            builder.addInterceptor(loggingInterceptor)
            // All three timeouts are 60 seconds. Each get() builds a separate client, with the
            // logging interceptor added as an application interceptor.
            val unit = TimeUnit.SECONDS
            builder.connectTimeout(60, unit)
            builder.readTimeout(60, unit)
            builder.writeTimeout(60, unit)
            builder.build()
        }
    }
}
