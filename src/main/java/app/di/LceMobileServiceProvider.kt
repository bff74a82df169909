/*
 * Creates the LceMobileService implementation from the injected Retrofit on each get(). It holds
 * the RetrofitModule's lock during create, so calls sharing one module run one at a time.
 */
package app.di

import com.alvolio.webservice.LceMobileService
import retrofit2.Retrofit

class LceMobileServiceProvider(
    private val retrofitModule: RetrofitModule,
    private val retrofitProvider: javax.inject.Provider<Retrofit>
) : dagger.internal.Factory<LceMobileService> {
    override fun get(): LceMobileService {
        val retrofit = retrofitProvider.get()
        return synchronized(retrofitModule) { retrofit.create(LceMobileService::class.java) }
    }
}
