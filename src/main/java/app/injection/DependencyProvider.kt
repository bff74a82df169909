/*
 * A Dagger factory that returns a value chosen by kind. Kind 0 gives the null-checked session
 * provider from AppDependencies, 1 gives a new Delivery, and any other kind gives the TMXProfiling
 * instance.
 */
package app.injection

import app.di.AppModule
import app.di.StabilityMarkerB as ThreatMetrixModule
import com.tortazo.threatmetrix.rl.TMXProfiling
import com.alvolio.webservice.json.Delivery

class DependencyProvider(val source: Any?, val kind: Int) : dagger.internal.Factory<Any> {
    override fun get(): Any = when (kind) {
        0 -> {
            // A source whose type does not match the kind's cast fails with a ClassCastException
            // here and in the other branches.
            val sessionProvider = (source as AppDependencies).sessionProvider
            dagger.internal.Preconditions.checkNotNullFromProvides(sessionProvider)
            sessionProvider
        }
        1 -> {
            // The module instance is only checked, the value is built directly
            source as AppModule
            Delivery()
        }
        else -> {
            source as ThreatMetrixModule
            TMXProfiling.getInstance()
        }
    }
}
