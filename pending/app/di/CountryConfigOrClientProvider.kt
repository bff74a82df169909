package app.di

import app.country.CountryConfigFactory
import java.util.concurrent.TimeUnit

/**
 * kind 0 returns the built country config; any other kind returns an rg.z_2 built around the
 * interceptor.
 */
class CountryConfigOrClientProvider : dagger.internal.Factory {
    private val kind: Int
    private val module: Any
    private val provider: javax.inject.Provider<*>

    /**
     * Fields are untyped; get() casts provider's output by kind, so a mismatched provider throws
     * ClassCastException.
     */
    constructor(module: Any, provider: javax.inject.Provider<*>, kind: Int) {
        this.kind = kind
        this.module = module
        this.provider = provider
    }

    override fun get(): Any = when (kind) {
        0 -> {
            val countryConfigFactory = provider.get() as CountryConfigFactory
            val countryConfig = countryConfigFactory.buildCountryConfig()
            h0.d.d(countryConfig)
            countryConfig
        }
        else -> {
            val loggingInterceptor = provider.get() as dh.a_2
            val builder = rg.z_2.a_2()
            builder.c_3.add(loggingInterceptor)
            val unit = TimeUnit.SECONDS
            builder.r = sg.c.b(unit)
            builder.s = sg.c.b(unit)
            builder.t = sg.c.b(unit)
            rg.z_2(builder)
        }
    }
}
