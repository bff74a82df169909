/*
 * Dagger factory that builds one of two objects, chosen by which public constructor was used: the
 * BrazeAndPrefsProvider constructor sets kind 0 and makes a RewardsViewModel, and the ImageModule
 * constructor sets kind 1 and makes an rg.z_2 from a configured builder. Each get() call pulls
 * fresh values from its providers and builds a new object. The providers are untyped, so a binding
 * of the wrong type shows up as a ClassCastException inside get(), not when the factory is
 * constructed.
 */
package app.rewards

import app.di.BrazeAndPrefsProvider
import app.di.ImageModule
import app.prefs.PreferenceStore
import com.braze.Braze
import com.alvolio.analytics.braze.ActiveChallengeCardsUpdateHandler
import com.alvolio.analytics.braze.RewardsCardsUpdateHandler
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.HeadersInterceptor
import com.alvolio.webservice.LceSecurityInterceptor
import java.util.concurrent.TimeUnit

class RewardsProvider private constructor(
    private val source: Any,
    private val cardsHelperProvider: javax.inject.Provider<*>,
    private val braze: javax.inject.Provider<*>,
    private val rewardsCardsHandlerProvider: javax.inject.Provider<*>,
    private val challengeCardsHandlerProvider: javax.inject.Provider<*>,
    private val kind: Int
) : dagger.internal.Factory<Any> {

    /**
     * Arguments arrive in a different order from the primary constructor: source comes last here
     * and is a Provider whose value is cast to ResourceUtil in the kind 0 branch.
     */
    constructor(
        cardsHelperProvider: javax.inject.Provider<*>,
        braze: BrazeAndPrefsProvider,
        rewardsCardsHandlerProvider: javax.inject.Provider<*>,
        challengeCardsHandlerProvider: javax.inject.Provider<*>,
        source: javax.inject.Provider<*>
    ) : this(source, cardsHelperProvider, braze, rewardsCardsHandlerProvider, challengeCardsHandlerProvider, 0)

    constructor(
        source: ImageModule,
        cardsHelperProvider: javax.inject.Provider<*>,
        braze: javax.inject.Provider<*>,
        rewardsCardsHandlerProvider: javax.inject.Provider<*>,
        challengeCardsHandlerProvider: javax.inject.Provider<*>
    ) : this(source, cardsHelperProvider, braze, rewardsCardsHandlerProvider, challengeCardsHandlerProvider, 1)

    override fun get(): Any {
        // Only the two public constructors set kind, to 0 or 1, so else is reached only for kind
        // 1.
        return when (kind) {
            0 -> {
                val sharedPrefsHelper = cardsHelperProvider.get() as PreferenceStore
                val brazeInstance = braze.get() as Braze
                val rewardsHandler = rewardsCardsHandlerProvider.get() as RewardsCardsUpdateHandler
                val challengeHandler = challengeCardsHandlerProvider.get() as ActiveChallengeCardsUpdateHandler
                // In kind 0, source always holds the Provider passed to the first public
                // constructor, so this cast succeeds whenever that provider is given.
                val resourceUtil = (source as javax.inject.Provider<*>).get() as ResourceUtil
                RewardsViewModel(sharedPrefsHelper, brazeInstance, rewardsHandler, challengeHandler, resourceUtil)
            }
            else -> {
                val chuckerInterceptor = cardsHelperProvider.get() as v2.c
                val loggingInterceptor = braze.get() as dh.a_2
                val lceInterceptor = rewardsCardsHandlerProvider.get() as LceSecurityInterceptor
                val headersInterceptor = challengeCardsHandlerProvider.get() as HeadersInterceptor

                // The builder is filled in place: three entries are added to c_3 in order, and
                // then r, s and t are set before rg.z_2 is built from it.
                val okHttpBuilder = rg.z_2.a_2()
                okHttpBuilder.c_3.add(loggingInterceptor)
                okHttpBuilder.c_3.add(lceInterceptor)
                okHttpBuilder.c_3.add(headersInterceptor)
                okHttpBuilder.r = sg.c.b(TimeUnit.SECONDS)
                okHttpBuilder.s = sg.c.b(TimeUnit.SECONDS)
                okHttpBuilder.t = sg.c.b(TimeUnit.SECONDS)
                rg.z_2(okHttpBuilder)
            }
        }
    }
}
