/*
 * A Dagger factory whose delegateId picks one of three bindings: 0 gives a new
 * RewardsCardsUpdateHandler, 1 gives the object from TMXProfiling.getInstance(), and any other
 * value gives a ContextHolder wrapping a Context.
 */
package app.di

import android.content.Context
import com.tortazo.threatmetrix.rl.TMXProfiling
import com.alvolio.analytics.braze.RewardsCardsUpdateHandler
import com.alvolio.util.ContextHolder

// delegateId selects the binding that get() provides.
class HandlerFactory(
    val moduleOrProvider: Any,
    val delegateId: Int
) : dagger.internal.Factory<Any> {

    override fun get(): Any {
        return when (delegateId) {
            0 -> {
                RewardsCardsUpdateHandler()
            }
            1 -> {
                TMXProfiling.getInstance()
            }
            else -> {
                // moduleOrProvider is read only here, and ids 0 and 1 ignore it.
                val context = (moduleOrProvider as javax.inject.Provider<*>).get() as Context

                ContextHolder(context)
            }
        }
    }
}
