/*
 * Builds a Retrofit client on each get() from the injected OkHttpClient, a Gson converter and an
 * RxJava2 call adapter. The base URL comes from an environment preference read on every call, so a
 * change affects only clients built afterwards.
 */
package app.di

import okhttp3.OkHttpClient

import app.device.PreferencesBuildConfig
import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitProvider(
    private val retrofitModule: RetrofitModule,
    private val okHttpClientProvider: javax.inject.Provider<OkHttpClient>,
    private val environmentSwitcherProvider: javax.inject.Provider<PreferencesBuildConfig>,
) : dagger.internal.Factory<Retrofit> {
    override fun get(): Retrofit {
        val okHttpClient = okHttpClientProvider.get()
        val environmentSwitcher = environmentSwitcherProvider.get()
        // Without HTML escaping, Gson writes characters such as < > & = and ' literally instead of
        // as unicode escapes.
        val gson = GsonBuilder()
            .disableHtmlEscaping()
            .create()
        val builder = Retrofit.Builder()
        val sharedPreferencesHelper = environmentSwitcher.sharedPreferencesHelper.sharedPreferences
        // An unset selectedEnvironment returns a default that matches no branch, so it uses
        // production, as any unknown value does. CUSTOM reads customEndpointURL and falls back to
        // production when that key is absent.
        val productionEndpoint = "https://mobileservices.example/MobileService.svc/json/"

        // based on the environment setting hit the desired service
        val endpoint = when (sharedPreferencesHelper.getString("selectedEnvironment", "24.8.0")) {
            "QA" -> "https://test-mobileservices.example/MobileService.svc/json/"
            "DEV" -> "https://dev-mobileservices.example/MobileService.svc/json/"
            "CUSTOM" -> sharedPreferencesHelper.getString("customEndpointURL", productionEndpoint)
            "PROD" -> productionEndpoint
            else -> productionEndpoint
        }

        // Retrofit's baseUrl throws if the URL is malformed or its path lacks a trailing slash,
        // which matters for custom endpoints.
        return builder
            .baseUrl(endpoint)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .build()
    }
}
