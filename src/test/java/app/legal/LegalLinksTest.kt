/*
 * Builds a LegalViewModel from BackendServices' component, runs each of the three load actions in
 * turn, and reads the URL each one posts to urlEventData. Each event is consumed with
 * getContentIfNotHandled right after its action, so every check sees the URL of the action just
 * run.
 */
package app.legal

import android.app.Application
import app.factory.LocaleManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.BackendServices

/** The legal screen's rows open their documents at the addresses remote config gives (the bundled ones when it has none). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LegalLinksTest {
    private val services = BackendServices()

    @After
    fun stop() = services.stop()

    @Test
    fun eachRowOpensItsOwnDocument() {
        val app = services.component
        val viewModel = LegalViewModel(LocaleManager, app.resourceUtilProvider.get(), app.deviceProvider.get(), app.sessionTrackerProvider.get(), app.remoteConfigProvider.get())

        // Each action is an invokable object that takes the view model. Calling it posts one URL
        // event.
        LoadPrivacyPolicy(viewModel)()
        assertEquals("http://www.pizzeria.example/MobilePrivacyPolicy/enuspp", viewModel.urlEventData.value?.getContentIfNotHandled())
        LoadTermsOfService(viewModel)()
        assertEquals("http://www.pizzeria.example/Mobile-Terms/enus", viewModel.urlEventData.value?.getContentIfNotHandled())
        LoadPrivacyPolicyCalifornia(viewModel)()
        // The California policy row has its own address, separate from the general privacy policy.
        assertEquals("https://pizzeria.example/en-us/MobilePrivacyPolicy/enussl", viewModel.urlEventData.value?.getContentIfNotHandled())
    }
}
