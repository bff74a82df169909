package app.injection3

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

/**
 * Client object for creating retrofit service classes
 */
object RetrofitClient {
    /**
     * Create a retrofit instance
     *
     * @param baseUrl Retrofit base URL
     */
    @Synchronized
    private fun getRetrofitInstance(baseUrl: String): Retrofit {
        // Every call builds a new Retrofit and a new OkHttpClient, so services made here share no
        // connections or settings.
        val retrofit = Retrofit
            .Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())

        val okHttpClient = OkHttpClient
            .Builder()
            .apply {
                val loggingInterceptor = HttpLoggingInterceptor { message ->
                    Timber.tag("OkHttp Tokenization").d(message)
                }
                // BASIC logs only the request and response lines, not headers or bodies.
                loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
                // Log lines go out under the "OkHttp Tokenization" tag.
                addInterceptor(loggingInterceptor)
            }
            .build()

        return retrofit
            .client(okHttpClient)
            .build()
    }

    /**
     * Create the desired service class
     *
     * @param baseUrl Base URL of the service
     * @param S Service class
     */
    fun <S> createService(baseUrl: String, serviceClass: Class<S>): S = getRetrofitInstance(baseUrl).create(serviceClass)
}
