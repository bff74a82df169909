/*
 * Checks how LceViewModelFactory resolves a requested class against its map of classes to
 * providers. An exact key wins; otherwise a registered subtype of the requested class is used.
 * Unknown classes and providers that throw end in exceptions of distinct types.
 */
package app.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import com.google.firebase.FirebaseApp
import javax.inject.Provider
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The view-model factory every screen gets its view model from. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LceViewModelFactoryTest {
    /**
     * Base is open so that Derived can extend it and be registered in its place.
     */
    open class Base : ViewModel()
    class Derived : Base()
    class Other : ViewModel()

    @Test
    fun exactClassFirstThenARegisteredSubtype() {
        val base = Base()
        val derived = Derived()
        val factory = LceViewModelFactory(mapOf(Base::class.java to Provider<ViewModel> { base }, Derived::class.java to Provider<ViewModel> { derived }))
        /**
         * With both keys present, a request for Base returns base, not derived: the exact entry is
         * chosen before any subtype.
         */
        assertSame(base, factory.create(Base::class.java))
        val onlyDerived = LceViewModelFactory(mapOf(Derived::class.java to Provider<ViewModel> { derived }))
        /**
         * Only Derived is registered, so a request for Base falls back to it as an assignable
         * subtype.
         */
        assertSame(derived, onlyDerived.create(Base::class.java))
    }

    @Test
    fun unknownClassesAndFailingCreatorsThrow() {
        // A failing creator is reported to the crash log, which runs on the app's Firebase settings.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        val factory = LceViewModelFactory(mapOf(Base::class.java to Provider<ViewModel> { throw IllegalStateException("no store") }))
        val unknown = runCatching { factory.create(Other::class.java) }.exceptionOrNull()
        // Other has no entry and no registered subtype, so the request ends in
        // IllegalArgumentException.
        assertTrue(unknown is IllegalArgumentException)
        val failing = runCatching { factory.create(Base::class.java) }.exceptionOrNull()
        // The provider's IllegalStateException comes back wrapped in a RuntimeException, as its
        // cause.
        assertTrue(failing is RuntimeException && failing.cause is IllegalStateException)
    }
}
