/*
 * A Dagger factory with two bindings chosen by delegateId. Id 0 comes from the constructor taking
 * StabilityMarkerB and builds a TMXConfig from the Application and a TMXProfilingConnections. Id 1
 * comes from the three-provider constructor and builds a PromoCodeManager from cart state, a time
 * provider and a preference store. get() builds a new object on every call.
 */
package app.di

import android.app.Application
import app.cart.CartState
import app.device.PromoCodeManager
import app.prefs.PreferenceStore
import com.tortazo.threatmetrix.rl.TMXConfig
import com.tortazo.threatmetrix.rl.tmxprofilingconnections.TMXProfilingConnections
import com.alvolio.util.TimeProvider
import java.util.concurrent.TimeUnit

// delegateId selects the binding that get() provides.
class RiskConfigFactory private constructor(val delegateId: Int, val firstProvider: javax.inject.Provider<*>, val secondProvider: javax.inject.Provider<*>, val moduleOrProvider: Any) : dagger.internal.Factory<Any> {
   override fun get(): Any {
      return when (this.delegateId) {
         0 -> {
            val application: Application = this.firstProvider.get() as Application
            val connections: TMXProfilingConnections = this.secondProvider.get() as TMXProfilingConnections
            // The config receives the application context, a 180-second screen-off timeout and the
            // injected connections, the same steps as the non-zero branch of TimerConfigFactory.
            val config = TMXConfig()
            config.setContext(application)
            config.setScreenOffTimeout(180, TimeUnit.SECONDS)
            config.setProfilingConnections(connections)
            config
         }
         else -> {
            val cartState: CartState = this.firstProvider.get() as CartState
            val timeProvider: TimeProvider = this.secondProvider.get() as TimeProvider
            // Only this branch casts moduleOrProvider to a Provider. In the id-0 case it holds the
            // StabilityMarkerB module and is not read.
            val preferenceStore: PreferenceStore = (this.moduleOrProvider as javax.inject.Provider<*>).get() as PreferenceStore
            PromoCodeManager(cartState, timeProvider, preferenceStore)
         }
      }
   }

   constructor(cartStateProvider: javax.inject.Provider<*>, timeProviderProvider: javax.inject.Provider<*>, preferenceStoreProvider: javax.inject.Provider<*>) : this(1, cartStateProvider, timeProviderProvider, preferenceStoreProvider)

   /**
    * applicationProvider and connectionsProvider become firstProvider and secondProvider, matching
    * the order in which the id-0 branch reads them.
    */
   constructor(riskModule: app.di.StabilityMarkerB, applicationProvider: dagger.internal.Provider<*>, connectionsProvider: javax.inject.Provider<*>) : this(0, applicationProvider, connectionsProvider, riskModule)
}
